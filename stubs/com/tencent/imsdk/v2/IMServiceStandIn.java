// Stand-in for the Tencent IM service that the IM SDK (com.tencent.imsdk:imsdk-plus, not served)
// talks to, run in this process: it keeps every user's C2C message store and unread state.
// A message one user sends to another is stored for both and reaches the receiver's listeners
// when the receiver is the user logged in here. sendC2CCustomMessage and kickOffline play the
// service's REST calls (a message sent from a system account, a kick), as a server would.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IMServiceStandIn {

    private static final IMServiceStandIn INSTANCE = new IMServiceStandIn();

    /** owner -> peer -> messages, oldest first. */
    private final Map<String, Map<String, List<V2TIMMessage>>> stores = new HashMap<>();
    private final Set<String> knownUsers = new HashSet<>();
    private long seq;

    private IMServiceStandIn() {
    }

    public static IMServiceStandIn getInstance() {
        return INSTANCE;
    }

    /** Sends a custom C2C message from one user to another. Returns the sender's copy. */
    public V2TIMMessage sendC2CCustomMessage(String fromUserID, String toUserID, byte[] data) {
        V2TIMMessage sent;
        V2TIMMessage received = null;
        synchronized (this) {
            long s = ++seq;
            long now = System.currentTimeMillis() / 1000;
            String msgID = "msg-" + s;
            sent = newMessage(fromUserID, toUserID, fromUserID, msgID, now, s, data);
            sent.read = true;
            store(fromUserID, toUserID).add(sent);
            if (!fromUserID.equals(toUserID)) {
                received = newMessage(toUserID, fromUserID, fromUserID, msgID, now, s, data);
                received.read = false;
                store(toUserID, fromUserID).add(received);
            }
        }
        if (received != null) {
            V2TIMManager.getInstance().deliver(received);
        }
        return sent;
    }

    /** Ends the session of a user, as a login of the same account elsewhere does. */
    public void kickOffline(String userID) {
        V2TIMManager.getInstance().kicked(userID);
    }

    /** Forgets every user, message and conversation. */
    public synchronized void reset() {
        stores.clear();
        knownUsers.clear();
    }

    synchronized void userLoggedIn(String userID) {
        knownUsers.add(userID);
    }

    synchronized boolean isKnown(String userID) {
        return knownUsers.contains(userID);
    }

    synchronized boolean isNewConversation(V2TIMMessage received) {
        return store(received.owner, received.userID).size() == 1;
    }

    /** Newest first, older than lastMsg when given, at most count. */
    synchronized List<V2TIMMessage> history(String owner, String peer, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> list = store(owner, peer);
        List<V2TIMMessage> result = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
            V2TIMMessage m = list.get(i);
            if (lastMsg == null || m.seq < lastMsg.seq) {
                result.add(m);
            }
        }
        return result;
    }

    synchronized void delete(String owner, List<V2TIMMessage> messages) {
        for (V2TIMMessage target : messages) {
            if (target == null) {
                continue;
            }
            List<V2TIMMessage> list = store(owner, target.userID);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).msgID.equals(target.msgID)) {
                    list.get(i).status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                    list.remove(i);
                }
            }
            target.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        }
    }

    /** Marks what peer sent to owner as read, and owner's copies as read by the peer. */
    synchronized long markRead(String owner, String peer) {
        for (V2TIMMessage m : store(owner, peer)) {
            m.read = true;
        }
        for (V2TIMMessage m : store(peer, owner)) {
            if (m.sender.equals(peer)) {
                m.peerRead = true;
            }
        }
        return System.currentTimeMillis() / 1000;
    }

    synchronized V2TIMConversation conversation(String owner, String peer) {
        List<V2TIMMessage> list = store(owner, peer);
        int unread = 0;
        for (V2TIMMessage m : list) {
            if (!m.read) {
                unread++;
            }
        }
        return new V2TIMConversation(peer, unread, list.isEmpty() ? null : list.get(list.size() - 1));
    }

    /** The owner's conversations that hold messages, latest message first. */
    synchronized List<V2TIMConversation> conversations(String owner) {
        List<V2TIMConversation> result = new ArrayList<>();
        Map<String, List<V2TIMMessage>> byPeer = stores.get(owner);
        if (byPeer != null) {
            for (String peer : byPeer.keySet()) {
                if (!byPeer.get(peer).isEmpty()) {
                    result.add(conversation(owner, peer));
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getLastMessage().seq, a.getLastMessage().seq));
        return result;
    }

    private List<V2TIMMessage> store(String owner, String peer) {
        Map<String, List<V2TIMMessage>> byPeer = stores.get(owner);
        if (byPeer == null) {
            byPeer = new LinkedHashMap<>();
            stores.put(owner, byPeer);
        }
        List<V2TIMMessage> list = byPeer.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            byPeer.put(peer, list);
        }
        return list;
    }

    private static V2TIMMessage newMessage(String owner, String peer, String sender, String msgID,
                                           long timestamp, long seq, byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.owner = owner;
        m.userID = peer;
        m.sender = sender;
        m.msgID = msgID;
        m.timestamp = timestamp;
        m.seq = seq;
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data == null ? new byte[0] : data.clone());
        m.customElem = elem;
        return m;
    }
}
