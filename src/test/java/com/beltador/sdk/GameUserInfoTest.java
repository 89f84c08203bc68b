/*
 * Checks how GameUserInfo parses partial JSON in setUserInfo and how it serializes with toJson.
 * Keys missing from an update leave earlier values alone. A bad value stops parsing partway, so
 * some fields of that call change and later ones do not. toJson fills defaults and embeds the
 * lists as JSON text.
 */
package com.beltador.sdk;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameUserInfoTest {

    @Test
    public void setUserInfoKeepsAbsentKeysAndStopsAtABadValue() {
        GameUserInfo info = new GameUserInfo();
        info.setUserInfo("{\"id\":\"r1\",\"name\":\"Ann\",\"serverId\":\"7\"}");
        // "high" is not a number. name was already taken as Bea, but level stays 0 and serverId
        // stays "7" instead of becoming "8".
        info.setUserInfo("{\"name\":\"Bea\",\"level\":\"high\",\"serverId\":\"8\"}");
        // Text that is not JSON changes nothing.
        info.setUserInfo("not json");

        assertEquals("r1", info.getId());
        assertEquals("Bea", info.getName());
        assertEquals(0, info.getLevel());
        assertEquals("7", info.getServerId());
    }

    @Test
    public void friendsTakeDefaultsAndAFriendWithoutIdStopsParsing() {
        GameUserInfo info = new GameUserInfo();
        info.setUserInfo("{\"balanceList\":[{\"balanceId\":1,\"balanceCount\":50,\"balanceName\":\"gold\"}],"
                + "\"friendList\":[{\"id\":\"f1\"},{\"id\":\"f2\",\"intimacy\":9,\"nexusId\":2,\"nexusName\":\"mate\"}]}");
        // A friend without an id stops this parse. The two earlier friends survive, and sex keeps
        // its default rather than "f".
        info.setUserInfo("{\"friendList\":[{\"intimacy\":1}],\"sex\":\"f\"}");

        assertEquals(50, info.getBalanceCount());
        ArrayList<GameUserInfo.Friend> friends = info.getFriendList();
        assertEquals(2, friends.size());
        assertEquals(0, friends.get(0).intimacy);
        // A friend with only an id gets intimacy 0, nexusId 6 and the default nexusName.
        assertEquals(6, friends.get(0).nexusId);
        assertEquals("好友", friends.get(0).nexusName);
        assertEquals("mate", friends.get(1).nexusName);
        assertEquals("无", info.getSex());
    }

    @Test
    public void toJsonFillsDefaultsAndEmbedsListsAsText() throws Exception {
        // An empty object serializes with type "updateInfo". Numeric fields become "0" strings,
        // and text fields and both lists become the same default string.
        JSONObject empty = new JSONObject(new GameUserInfo().toJson());
        assertEquals("updateInfo", empty.getString("type"));
        assertEquals("0", empty.getString("serverId"));
        assertEquals("0", empty.getString("level"));
        assertEquals("无", empty.getString("serverName"));
        assertEquals("无", empty.getString("guideName"));
        assertEquals("无", empty.getString("balanceList"));
        assertEquals("无", empty.getString("friendList"));

        GameUserInfo info = new GameUserInfo();
        info.setUserInfo("{\"balanceList\":[{\"balanceCount\":50}],\"friendList\":[{\"id\":\"f1\"}]}");
        JSONObject json = new JSONObject(info.toJson());
        // Lists are stored as JSON text under renamed keys: balanceCount becomes balancenum, id
        // becomes roleid, and nexusid comes out as the string "6".
        assertEquals(50, new JSONArray(json.getString("balanceList")).getJSONObject(0).get("balancenum"));
        JSONObject friend = new JSONArray(json.getString("friendList")).getJSONObject(0);
        assertEquals("f1", friend.get("roleid"));
        assertEquals("6", friend.get("nexusid"));
    }
}
