// Part of the stand-in for the messaging SDK (not served by any registry): the IM server and the device in
// one, kept in memory in this process. Every service that NIMClient.getService hands out is this object.
// One account is logged in at a time; a second account of the same process (log out, log in as the other)
// is the peer: what one sends is stored for both, and events meant for an account that is not logged in wait
// until it logs in. Observers are the app's, called on the main looper.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.friend.model.AddFriendNotify;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalIm implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        SystemMessageService, SystemMessageObserver, FriendService, UserService {

    /** The SDK's code for a message to an account that has blocked the sender. */
    private static final int CODE_IN_BLACK_LIST = 7101;
    private static final int CODE_WRONG_ACCOUNT_OR_TOKEN = 302;
    private static final int CODE_NOT_LOGGED_IN = 1000;

    private static final LocalIm INSTANCE = new LocalIm();

    public static LocalIm get() {
        return INSTANCE;
    }

    /** What the server and the device keep for one account. */
    private static final class Box {
        final Map<String, List<LocalMessage>> sessions = new HashMap<>();
        final Map<String, LocalRecentContact> recents = new HashMap<>();
        final List<LocalSystemMessage> systemMessages = new ArrayList<>();
        final Set<String> friends = new LinkedHashSet<>();
        final List<String> blackList = new ArrayList<>();
        // Received while the account was logged out; delivered to the observers at its next login.
        final List<IMMessage> pendingMessages = new ArrayList<>();
        final List<SystemMessage> pendingSystemMessages = new ArrayList<>();
        final List<CustomNotification> pendingNotifications = new ArrayList<>();

        List<LocalMessage> session(String sessionId) {
            List<LocalMessage> list = sessions.get(sessionId);
            if (list == null) {
                list = new ArrayList<>();
                sessions.put(sessionId, list);
            }
            return list;
        }

        LocalRecentContact recent(String contactId) {
            LocalRecentContact recent = recents.get(contactId);
            if (recent == null) {
                recent = new LocalRecentContact(contactId);
                recents.put(contactId, recent);
            }
            return recent;
        }

        int systemUnread() {
            int count = 0;
            for (LocalSystemMessage message : systemMessages) {
                if (message.unread) {
                    count++;
                }
            }
            return count;
        }
    }

    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, LocalUserInfo> users = new HashMap<>();
    private SDKOptions options;
    private boolean notificationOn;
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private MsgAttachmentParser parser;
    private long nextSystemMessageId = 1;

    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> notificationObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<SystemMessage>> systemMessageObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<Integer>> systemUnreadObservers = new CopyOnWriteArrayList<>();

    private LocalIm() {
    }

    // ---- NIMClient ----

    public synchronized void init(SDKOptions options) {
        this.options = options;
    }

    public synchronized void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public synchronized StatusCode status() {
        return status;
    }

    /** The logged-in account, null when none. */
    public synchronized String account() {
        return account;
    }

    synchronized String nickOf(String account) {
        LocalUserInfo info = users.get(account);
        return info == null ? account : info.getName();
    }

    // ---- AuthService / AuthServiceObserver ----

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (account != null) {
            logout();
        }
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            status = StatusCode.PWD_ERROR;
            fire(statusObservers, status);
            return LocalFuture.failed(CODE_WRONG_ACCOUNT_OR_TOKEN);
        }
        account = info.getAccount();
        status = StatusCode.LOGINED;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        if (!users.containsKey(account)) {
            users.put(account, new LocalUserInfo(account));
        }
        fire(statusObservers, status);

        Box box = box(account);
        if (!box.pendingMessages.isEmpty()) {
            List<IMMessage> messages = new ArrayList<>(box.pendingMessages);
            box.pendingMessages.clear();
            fire(receiveObservers, messages);
            notifyRecents(box, messages);
        }
        for (SystemMessage message : box.pendingSystemMessages) {
            fire(systemMessageObservers, message);
        }
        if (!box.pendingSystemMessages.isEmpty()) {
            box.pendingSystemMessages.clear();
            fire(systemUnreadObservers, box.systemUnread());
        }
        for (CustomNotification notification : box.pendingNotifications) {
            fire(notificationObservers, notification);
        }
        box.pendingNotifications.clear();
        return LocalFuture.success(info);
    }

    @Override
    public synchronized void logout() {
        if (account == null) {
            return;
        }
        account = null;
        status = StatusCode.UNLOGIN;
        chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
        fire(statusObservers, status);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    // ---- MsgService ----

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        final LocalMessage message = (LocalMessage) msg;
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        Box mine = box(account);
        List<LocalMessage> session = mine.session(message.getSessionId());
        if (!session.contains(message)) {
            session.add(message);
        }
        mine.recent(message.getSessionId()).setLastMessage(message);

        String receiver = message.getSessionId();
        if (box(receiver).blackList.contains(account)) {
            message.setStatus(MsgStatusEnum.fail);
            fire(msgStatusObservers, (IMMessage) message);
            notifyRecents(mine, message.getSessionId());
            return LocalFuture.failed(CODE_IN_BLACK_LIST);
        }
        if (message.getMsgType() == MsgTypeEnum.image) {
            message.setAttachStatus(AttachStatusEnum.transferred);
        }
        message.setStatus(MsgStatusEnum.success);
        fire(msgStatusObservers, (IMMessage) message);
        notifyRecents(mine, message.getSessionId());
        if (!receiver.equals(account)) {
            deliver(receiver, message.receivedCopy(transfer(message.getAttachment())));
        }
        return LocalFuture.success(null);
    }

    /** Stores a received message for the receiver and hands it to its observers, now or at its login. */
    private void deliver(String receiver, LocalMessage copy) {
        Box box = box(receiver);
        box.session(copy.getSessionId()).add(copy);
        LocalRecentContact recent = box.recent(copy.getSessionId());
        recent.setLastMessage(copy);
        boolean online = receiver.equals(account);
        if (!(online && copy.getSessionId().equals(chattingAccount))) {
            recent.unreadCount++;
        }
        if (online) {
            List<IMMessage> messages = new ArrayList<>();
            messages.add(copy);
            fire(receiveObservers, messages);
            notifyRecents(box, copy.getSessionId());
        } else {
            box.pendingMessages.add(copy);
        }
    }

    /** The attachment as the receiver's device rebuilds it from what was sent. */
    private MsgAttachment transfer(MsgAttachment attachment) {
        if (attachment instanceof ImageAttachment) {
            ImageAttachment image = new ImageAttachment();
            image.setPath(((ImageAttachment) attachment).getPath());
            image.setUrl(((ImageAttachment) attachment).getUrl());
            return image;
        }
        if (attachment instanceof AVChatAttachment) {
            return attachment;
        }
        if (attachment == null || parser == null) {
            return null;
        }
        return parser.parse(attachment.toJson(true));
    }

    /**
     * The record of a finished call, as the server writes it into both accounts' histories: sent by the
     * caller, and received by both sides.
     */
    public synchronized void addCallRecord(String caller, String callee, int duration) {
        LocalMessage message = LocalMessage.outgoing(callee, SessionTypeEnum.P2P, MsgTypeEnum.avchat);
        message.setFromAccount(caller);
        message.setFromNick(nickOf(caller));
        message.setAttachment(new AVChatAttachment(duration));
        message.setStatus(MsgStatusEnum.success);
        Box callerBox = box(caller);
        callerBox.session(callee).add(message);
        callerBox.recent(callee).setLastMessage(message);
        if (caller.equals(account)) {
            List<IMMessage> messages = new ArrayList<>();
            messages.add(message);
            fire(receiveObservers, messages);
            notifyRecents(callerBox, callee);
        } else {
            callerBox.pendingMessages.add(message);
        }
        deliver(callee, message.receivedCopy(message.getAttachment()));
    }

    @Override
    public synchronized InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (account == null) {
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        CustomNotification received = new CustomNotification();
        received.setSessionId(account);
        received.setSessionType(notification.getSessionType());
        received.setFromAccount(account);
        received.setContent(notification.getContent());
        String receiver = notification.getSessionId();
        if (receiver.equals(account)) {
            fire(notificationObservers, received);
        } else {
            box(receiver).pendingNotifications.add(received);
        }
        return LocalFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        return LocalFuture.success(null);
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        LocalMessage stored = find(message.getSessionId(), message.getUuid());
        if (stored != null && stored != message) {
            stored.setLocalExtension(message.getLocalExtension());
        }
    }

    @Override
    public synchronized AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        if (!(msg.getAttachment() instanceof ImageAttachment)) {
            return LocalFuture.failed(404);
        }
        ((LocalMessage) msg).setAttachStatus(AttachStatusEnum.transferred);
        LocalMessage stored = find(msg.getSessionId(), msg.getUuid());
        if (stored != null) {
            stored.setAttachStatus(AttachStatusEnum.transferred);
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        if (account == null) {
            return LocalFuture.success(result);
        }
        List<LocalMessage> older = new ArrayList<>();
        for (LocalMessage message : box(account).session(anchor.getSessionId())) {
            if (message.getTime() <= anchor.getTime() && !message.getUuid().equals(anchor.getUuid())) {
                older.add(message);
            }
        }
        Collections.sort(older, new Comparator<LocalMessage>() {
            @Override
            public int compare(LocalMessage a, LocalMessage b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        result.addAll(older.subList(Math.max(0, older.size() - limit), older.size()));
        if (!asc) {
            Collections.reverse(result);
        }
        return LocalFuture.success(result);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) {
        if (account == null) {
            return;
        }
        Iterator<LocalMessage> iterator = box(account).session(message.getSessionId()).iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getUuid().equals(message.getUuid())) {
                iterator.remove();
            }
        }
    }

    @Override
    public synchronized void clearChattingHistory(String sessionId, SessionTypeEnum sessionType) {
        if (account != null) {
            box(account).session(sessionId).clear();
        }
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>();
        if (account != null) {
            for (LocalRecentContact recent : box(account).recents.values()) {
                result.add(recent.copy());
            }
        }
        Collections.sort(result, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return LocalFuture.success(result);
    }

    @Override
    public synchronized void deleteRecentContact(RecentContact recent) {
        if (account != null && recent != null) {
            box(account).recents.remove(recent.getContactId());
        }
    }

    @Override
    public synchronized void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        if (account == null) {
            return;
        }
        Box box = box(account);
        LocalRecentContact recent = box.recents.get(sessionId);
        if (recent != null && recent.unreadCount != 0) {
            recent.unreadCount = 0;
            notifyRecents(box, sessionId);
        }
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int count = 0;
        if (account != null) {
            for (LocalRecentContact recent : box(account).recents.values()) {
                count += recent.unreadCount;
            }
        }
        return count;
    }

    /** Messages of the session being viewed count as read. */
    @Override
    public synchronized void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        chattingAccount = sessionId;
        if (sessionType == SessionTypeEnum.P2P) {
            clearUnreadCount(sessionId, sessionType);
        }
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    // ---- MsgServiceObserve ----

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(msgStatusObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(notificationObservers, observer, register);
    }

    // ---- SystemMessageService / SystemMessageObserver ----

    @Override
    public synchronized List<SystemMessage> querySystemMessagesBlock(int offset, int limit) {
        return querySystemMessageByTypeBlock(null, offset, limit);
    }

    /** Newest first; a null type list means every type. */
    @Override
    public synchronized List<SystemMessage> querySystemMessageByTypeBlock(List<SystemMessageType> types, int offset, int limit) {
        List<SystemMessage> all = new ArrayList<>();
        if (account != null) {
            List<LocalSystemMessage> messages = box(account).systemMessages;
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (types == null || types.contains(messages.get(i).getType())) {
                    all.add(messages.get(i));
                }
            }
        }
        int from = Math.min(offset, all.size());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    @Override
    public synchronized int querySystemMessageUnreadCountBlock() {
        return account == null ? 0 : box(account).systemUnread();
    }

    @Override
    public synchronized void setSystemMessageRead(long messageId) {
        if (account == null) {
            return;
        }
        Box box = box(account);
        for (LocalSystemMessage message : box.systemMessages) {
            if (message.getMessageId() == messageId && message.unread) {
                message.unread = false;
                fire(systemUnreadObservers, box.systemUnread());
            }
        }
    }

    @Override
    public synchronized void deleteSystemMessage(long messageId) {
        if (account == null) {
            return;
        }
        Box box = box(account);
        Iterator<LocalSystemMessage> iterator = box.systemMessages.iterator();
        while (iterator.hasNext()) {
            LocalSystemMessage message = iterator.next();
            if (message.getMessageId() == messageId) {
                iterator.remove();
                if (message.unread) {
                    fire(systemUnreadObservers, box.systemUnread());
                }
            }
        }
    }

    @Override
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        observe(systemMessageObservers, observer, register);
    }

    @Override
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        observe(systemUnreadObservers, observer, register);
    }

    // ---- FriendService ----

    @Override
    public synchronized InvocationFuture<Void> addFriend(AddFriendData data) {
        if (account == null) {
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (!box(account).friends.contains(data.getAccount())) {
            sendSystemMessage(data.getAccount(), data.getMsg(),
                    new AddFriendNotify(account, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST, data.getMsg()));
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<Void> ackAddFriendRequest(String other, boolean agree) {
        if (account == null) {
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        if (agree) {
            box(account).friends.add(other);
            box(other).friends.add(account);
        }
        sendSystemMessage(other, null, new AddFriendNotify(account,
                agree ? AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND : AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND, null));
        return LocalFuture.success(null);
    }

    private void sendSystemMessage(String receiver, String content, AddFriendNotify notify) {
        LocalSystemMessage message = new LocalSystemMessage(nextSystemMessageId++, account, content, notify);
        Box box = box(receiver);
        box.systemMessages.add(message);
        if (receiver.equals(account)) {
            fire(systemMessageObservers, (SystemMessage) message);
            fire(systemUnreadObservers, box.systemUnread());
        } else {
            box.pendingSystemMessages.add(message);
        }
    }

    @Override
    public synchronized InvocationFuture<Void> deleteFriend(String other) {
        if (account == null) {
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        box(account).friends.remove(other);
        box(other).friends.remove(account);
        return LocalFuture.success(null);
    }

    @Override
    public synchronized List<String> getFriendAccounts() {
        return account == null ? new ArrayList<String>() : new ArrayList<>(box(account).friends);
    }

    @Override
    public synchronized boolean isMyFriend(String other) {
        return account != null && box(account).friends.contains(other);
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String other) {
        if (account == null) {
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        List<String> blackList = box(account).blackList;
        if (!blackList.contains(other)) {
            blackList.add(other);
        }
        return LocalFuture.success(null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String other) {
        if (account == null) {
            return LocalFuture.failed(CODE_NOT_LOGGED_IN);
        }
        box(account).blackList.remove(other);
        return LocalFuture.success(null);
    }

    @Override
    public synchronized List<String> getBlackList() {
        return account == null ? new ArrayList<String>() : new ArrayList<>(box(account).blackList);
    }

    // ---- UserService ----

    /**
     * The IM server's profile update of an account, as the app's server makes it for its users: name,
     * avatar URL, gender (1 male, 2 female), birthday (yyyy-MM-dd) and extension (JSON).
     */
    public synchronized void updateUserInfo(String other, String name, String avatar, int gender, String birthday,
                                            String extension) {
        users.put(other, new LocalUserInfo(other, name, avatar, gender, birthday, extension));
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String other) {
        return users.get(other);
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String other : accounts) {
            LocalUserInfo info = users.get(other);
            if (info == null) {
                info = new LocalUserInfo(other);
                users.put(other, info);
            }
            result.add(info);
        }
        return LocalFuture.success(result);
    }

    // ---- helpers ----

    private Box box(String owner) {
        Box box = boxes.get(owner);
        if (box == null) {
            box = new Box();
            boxes.put(owner, box);
        }
        return box;
    }

    private LocalMessage find(String sessionId, String uuid) {
        if (account == null) {
            return null;
        }
        for (LocalMessage message : box(account).session(sessionId)) {
            if (message.getUuid().equals(uuid)) {
                return message;
            }
        }
        return null;
    }

    private void notifyRecents(Box box, String contactId) {
        List<RecentContact> changed = new ArrayList<>();
        changed.add(box.recent(contactId).copy());
        fire(recentObservers, changed);
    }

    private void notifyRecents(Box box, List<IMMessage> messages) {
        Set<String> contacts = new LinkedHashSet<>();
        for (IMMessage message : messages) {
            contacts.add(message.getSessionId());
        }
        List<RecentContact> changed = new ArrayList<>();
        for (String contactId : contacts) {
            changed.add(box.recent(contactId).copy());
        }
        fire(recentObservers, changed);
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** Calls the observers registered at the time of delivery, on the main looper. */
    private static <T> void fire(final List<Observer<T>> observers, final T event) {
        LocalFuture.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : observers) {
                    observer.onEvent(event);
                }
            }
        });
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
