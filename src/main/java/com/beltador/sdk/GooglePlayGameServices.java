package com.beltador.sdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Google Play Game Services 回调
 *
 */
public class GooglePlayGameServices extends NSDKResult {

    /**
     * Google Play Game Services 各阶段的常量
     */
    public static final int
            /* 失败 */
            Error = 1,
            /* 登录 */
            SignIn = 1,
            /* 静默登录 */
            SignInSilently = 2,
            /* 退出登录 */
            SignOut = 3;

    /**
     * Google Play Game Services 各阶段的常量
     */
    public static final int
            /* 成功 */
            Success = 0,
            /* 显示详细成就列表界面 */
            ShowAchievementPanel = 1001,
            /* 尝试达成指定成就 */
            UnlockAchievement = 1002,
            /* 递增指定成就的已达成进度 */
            IncrementAchievement = 1003,
            /* 当前登录状态 */
            SignInStatus = 11;

    /**
     * 当前阶段
     */
    public int Phase = 0;

    /**
     * 回调状态
     */
    public int Status = 0;

    /**
     * 构造方法
     *
     * @param pPhase  阶段
     * @param pStatus 状态
     * @param pMsg    消息
     */
    public GooglePlayGameServices(int pPhase, int pStatus, String pMsg) {
        // errCode is always 0 here. The outcome is carried by Phase and Status instead.
        super(0, pMsg);
        Phase = pPhase;
        Status = pStatus;
    }

    /**
     * 获取当前阶段
     *
     * @return 当前阶段
     */
    public int getPhase() {
        return Phase;
    }

    /**
     * 设置当前阶段
     *
     * @param pPhase 阶段
     */
    public void setPhase(int pPhase) {
        this.Phase = pPhase;
    }

    /**
     * 获取状态
     *
     * @return 状态
     */
    public int getStatus() {
        return Status;
    }

    /**
     * 设置当前状态
     *
     * @param pStatus 状态
     */
    public void setStatus(int pStatus) {
        this.Status = pStatus;
    }

    @Override
    public String toJson() {

        Map<String, String> keyValues = new HashMap<String, String>();
        // Every value goes out as a string, so phase 2 becomes "2" and status 0 becomes "0".
        keyValues.put("errCode", String.valueOf(this.errCode));
        keyValues.put("msg", this.msg);
        keyValues.put("phase", (this.Phase + ""));
        keyValues.put("status", (this.Status + ""));
        keyValues.put("extension", this.extension);
        return new JSONObject(keyValues).toString();
    }

}
