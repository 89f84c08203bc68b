/*
 * Holds the player's role profile: identity, server, guild, profession, currency balances and
 * friends. setUserInfo fills it from a JSON string, and toJson writes it back out as a flat JSON
 * object. Several string getters substitute defaults for null or empty fields: "0" for ids, a
 * fixed placeholder text for name-like fields, and UpdateInfo for the type. toJson reads through
 * those getters, so the defaults are what get written. The balance and friend lists are parsed
 * into inner Balance and Friend objects, then written under different lower-case keys and embedded
 * as JSON text strings.
 */
package com.beltador.sdk;

import android.util.Log;

import com.beltador.sdk.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏用户信息
 *
 */
public class GameUserInfo{

    private static final String TAG = "NSDK.GameUserInfo";
    /**
     * 设置场景
     */
    public class SetScene {
        /**
         * 角色升级
         */
        public static final String LevelUp = "levelUp";
        /**
         * 创建角色
         */
        public static final String CreateRole = "createRole";
        /**
         * 更新信息
         */
        public static final String UpdateInfo = "updateInfo";
        /**
         * 进入区服
         */
        public static final String EnterServer = "enterServer";
        /**
         * 退出区服
         */
        public static final String ExitServer = "exitServer";
    }

    /**
     * Read through getType, which turns both null and "" into UpdateInfo.
     */
    private String type;
    private String id;
    private String name;
    private int level;
    private String serverId;
    private String serverName;
    private int vipLevel;
    private int power = 0;
    /**
     * The single-value balance accessors read only the first entry of this list.
     */
    private ArrayList<Balance> balanceList;
    private String guideId;// Alliance/Family ID
    private String guideName;// Alliance/Family Name
    private String guideRoleId;// Alliance/Family RoleID
    private String guideRoleName;// Alliance/Family RoleName

    private String professionId;// ProfessionId
    private String profession;// Profession
    private String sex;// Sex

    /**
     * Null until it is set or parsed; toJson treats null the same as an empty list.
     */
    private ArrayList<Friend> friendList;

    /**
     * One currency entry. balanceId starts at 0, and the other fields keep Java defaults when the
     * JSON omits them.
     */
    public class Balance {
        public int balanceId = 0;
        public int balanceCount;
        public String balanceName;
    }

    /**
     * Only the id is required. intimacy starts at 0, nexusId starts at 6 with a fixed relation
     * name, and parsed JSON may overwrite each of them.
     */
    public class Friend{
        public String id;
        public int intimacy;
        public int nexusId;
        public String nexusName;
        public Friend(String id ){
            this.id = id;
            this.intimacy = 0;
            this.nexusId = 6;
            this.nexusName = "好友";
        }
    }

    public String getType() {
        return !Util.isNullOrEmpty(type)? type:SetScene.UpdateInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getServerId() {
        // A missing server id becomes "0": after setServerId(""), getServerId() returns "0".
        return !Util.isNullOrEmpty(serverId)?serverId:"0";
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        // A missing name becomes the same placeholder text used by the other name-like getters and
        // by toJson for empty lists.
        return !Util.isNullOrEmpty(serverName)?serverName:"无";
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Reads index 0 only, so balanceList must hold at least one entry before any of these three
     * accessors is called.
     */
    public int getBalanceId() {
        return balanceList.get(0).balanceId;
    }

    public int getBalanceCount() {
        return balanceList.get(0).balanceCount;
    }

    public String getBalanceName() {
        return balanceList.get(0).balanceName;
    }

    public ArrayList<Balance> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(ArrayList<Balance> balanceList) {
        this.balanceList = balanceList;
    }

    // Alliance/Family ID
    public String getGuideId() {
        return !Util.isNullOrEmpty(guideId)? guideId :"0";
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    // Alliance/Family Name
    public String getGuideName() {
        return !Util.isNullOrEmpty(guideName)? guideName :"无";
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    // Alliance/Family RoleID
    public String getGuideRoleId() {
        return !Util.isNullOrEmpty(guideRoleId)? guideRoleId :"0";
    }

    public void setGuideRoleId(String guideRoleId) {
        this.guideRoleId = guideRoleId;
    }

    // Alliance/Family RoleName
    public String getGuideRoleName() {
        return !Util.isNullOrEmpty(guideRoleName)? guideRoleName :"无";
    }

    public void setGuideRoleName(String guideRoleName) {
        this.guideRoleName = guideRoleName;
    }

    public ArrayList<Friend> getFriendList() {
        return friendList;
    }

    public void setFriendList(ArrayList<Friend> friendList) {
        this.friendList = friendList;
    }

    // Profession
    public String getProfessionId() {
        return !Util.isNullOrEmpty(professionId)? professionId :"0";
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    // Profession
    public String getProfession() {
        return !Util.isNullOrEmpty(profession)? profession :"无";
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    // Sex
    public String getSex() {
        return !Util.isNullOrEmpty(sex)? sex :"无";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    /**
     * Merges fields from a JSON object: only keys that are present overwrite their field, so
     * absent keys keep earlier values. Null or empty input is ignored.
     */
    public void setUserInfo(String jsonStr) {
        if (!Util.isNullOrEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                if(json == null) {
                    Log.e(TAG,jsonStr);
                    return ;
                }

                if (json.has("type")) {
                    setType(json.getString("type"));
                }

                if (json.has("id")) {
                    setId(json.getString("id"));
                }

                if (json.has("name")) {
                    setName(json.getString("name"));
                }

                if (json.has("level")) {
                    // getInt throws JSONException on a non-numeric value, which ends parsing at
                    // this key.
                    setLevel(json.getInt("level"));
                }

                if (json.has("serverId")) {
                    setServerId(json.getString("serverId"));
                }

                if (json.has("serverName")) {
                    setServerName(json.getString("serverName"));
                }

                if (json.has("vipLevel")) {
                    setVipLevel(json.getInt("vipLevel"));
                }

                if (json.has("balanceList")) {
                    // The parsed array replaces the whole list rather than merging with earlier
                    // entries. Each element must be a JSON object to pass the cast.
                    JSONArray balanceArray = json.getJSONArray("balanceList");
                    int arrayLen = balanceArray.length();
                    ArrayList<Balance> balances = new ArrayList<>(arrayLen);
                    for (int i = 0; i < arrayLen; i++) {
                        Balance balance = new Balance();
                        JSONObject balanceObj = (JSONObject) balanceArray.get(i);
                        if (balanceObj.has("balanceId")) {
                            balance.balanceId = balanceObj.getInt("balanceId");
                        }

                        if (balanceObj.has("balanceCount")) {
                            balance.balanceCount = balanceObj.getInt("balanceCount");
                        }

                        if (balanceObj.has("balanceName")) {
                            balance.balanceName = balanceObj.getString("balanceName");
                        }

                        balances.add(balance);
                    }
                    setBalanceList(balances);
                }

                if (json.has("guideId")) {
                    setGuideId(json.getString("guideId"));
                }

                if (json.has("guideName")) {
                    setGuideName(json.getString("guideName"));
                }

                if (json.has("guideRoleId")) {
                    setGuideRoleId(json.getString("guideRoleId"));
                }

                if (json.has("guideRoleName")) {
                    setGuideRoleName(json.getString("guideRoleName"));
                }

                if (json.has("friendList")) {
                    JSONArray friendsArray = json.getJSONArray("friendList");
                    int arrayLen = friendsArray.length();
                    ArrayList<Friend> friends = new ArrayList<>(arrayLen);
                    for (int i = 0; i < arrayLen; i++) {
                        JSONObject friendObj = (JSONObject) friendsArray.get(i);
                        // A friend must have an id, since getString throws when the key is
                        // missing. The other three fields keep the constructor defaults when
                        // absent.
                        String friendId = friendObj.getString("id");
                        Friend friend = new Friend(friendId);
                        if (friendObj.has("intimacy")) {
                            friend.intimacy = friendObj.getInt("intimacy");
                        }

                        if (friendObj.has("nexusId")) {
                            friend.nexusId = friendObj.getInt("nexusId");
                        }

                        if (friendObj.has("nexusName")) {
                            friend.nexusName = friendObj.getString("nexusName");
                        }

                        friends.add(friend);
                    }
                    setFriendList(friends);
                }

                if (json.has("professionId")) {
                    setProfessionId(json.getString("professionId"));
                }

                if (json.has("profession")) {
                    setProfession(json.getString("profession"));
                }

                if (json.has("sex")) {
                    setSex(json.getString("sex"));
                }

                if (json.has("power")) {
                    setPower(json.getInt("power"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG,jsonStr);
            }
        }
    }

    /**
     * Every value goes into a string-to-string map, so numbers become strings: level 12 is written
     * as "12".
     */
    public String toJson() {

        Map<String, String> keyValues = new HashMap<String, String>();


        keyValues.put("type", getType());
        keyValues.put("id", getId());
        keyValues.put("name", getName());
        keyValues.put("level", String.valueOf(getLevel()));
        keyValues.put("serverId", getServerId());
        keyValues.put("serverName", getServerName());
        keyValues.put("vipLevel", String.valueOf(getVipLevel()));
        keyValues.put("guideId", getGuideId());
        keyValues.put("guideName", getGuideName());
        keyValues.put("guideRoleId", getGuideRoleId());
        keyValues.put("guideRoleName", getGuideRoleName());
        keyValues.put("professionId", getProfessionId());
        keyValues.put("profession", getProfession());
        keyValues.put("sex", getSex());
        keyValues.put("power", String.valueOf(getPower()));
        JSONArray balancelist = new JSONArray();
        JSONArray friendlist = new JSONArray();

        try {
            ArrayList<Balance> balances = getBalanceList();
            // A null list counts as empty.
            int len = (null != balances) ? balances.size() : 0;
            for (int i = 0; i < len; i++) {
                Balance balance = balances.get(i);
                JSONObject balanceJson = new JSONObject();
                // The keys differ from those setUserInfo reads: balanceId, balanceName and
                // balanceCount are written as balanceid, balancename and balancenum, and the
                // numbers stay JSON numbers.
                balanceJson.put("balanceid", balance.balanceId);
                balanceJson.put("balancename", balance.balanceName);
                balanceJson.put("balancenum", balance.balanceCount);
                balancelist.put(balanceJson);
            }

            ArrayList<Friend> friends = getFriendList();
            int len1 = (null != friends) ? friends.size() : 0;
            for (int i = 0; i < len1; i++) {
                Friend friend = friends.get(i);
                JSONObject friendJson = new JSONObject();
                // The friend id is written as roleid, and intimacy and nexusId are written as
                // strings.
                friendJson.put("roleid", friend.id);
                friendJson.put("intimacy", String.valueOf(friend.intimacy));
                friendJson.put("nexusid", String.valueOf(friend.nexusId));
                friendJson.put("nexusname", friend.nexusName);
                friendlist.put(friendJson);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();

        }

        // Each list is embedded as its JSON text, so one balance becomes the string "[{...}]". A
        // null or empty list becomes the placeholder text instead.
        keyValues.put("balanceList", balancelist.length() > 0 ? balancelist.toString() : "无");
        keyValues.put("friendList", friendlist.length() > 0 ? friendlist.toString() : "无");

        return new JSONObject(keyValues).toString();
    }

}
