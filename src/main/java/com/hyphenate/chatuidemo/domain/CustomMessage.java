/*
 * Holds one custom chat message, and the chat rows rebuild it with Gson from the JSON in an
 * EMMessage text body. Gson also runs the no-argument constructor, so target starts as the
 * logged-in user and keeps that value when the JSON has no target field. msgIsSend compares that
 * user with target. reply builds an answer that swaps the to and target parties and keeps the
 * other context fields. The nested LinkKey and MsgShowType classes hold the string codes that
 * choose a click action and a row layout.
 */
package com.hyphenate.chatuidemo.domain;

import com.hyphenate.chat.EMClient;

import java.io.Serializable;

public class CustomMessage<T> implements Serializable {

    /**
     * reply does not copy this flag, so every reply keeps the default false.
     */
    private boolean enable;// 是否展示消息
    private int event;
    /**
     * Declared generic, but the chat rows parse with the raw CustomMessage class, so the runtime
     * type of ext depends only on the JSON.
     */
    private T ext;// 扩展对象

    private String id;// 消息 ID
    private String linkKey;// 点击消息点击事件类型
    private String linkKeyWords;
    /**
     * Typed as Object, so Gson fills it with whatever structure the JSON holds.
     */
    private Object map;
    private String msg;// 消息详情
    private String msgShowType;// 页面展示类型
    /**
     * reply always sets this to 1, whatever the original held.
     */
    private int msgType;
    private int scenarioId;
    private String source;// 消息来源一方
    private String target;// 消息去向一方
    /**
     * Together with target, this names the two parties; reply exchanges the values of the two
     * fields.
     */
    private String to;

    /**
     * Calls EMClient on every construction, so creating or parsing one needs the chat client to be
     * available.
     */
    public CustomMessage() {
        target = EMClient.getInstance().getCurrentUser();
    }

    public CustomMessage(boolean enable, int event, T ext, String id, String linkKey, String linkKeyWords, Object map,
                         String msg, String msgShowType, int msgType, int scenarioId, String source, String target, String to) {
        this.enable = enable;
        this.event = event;
        this.ext = ext;
        this.id = id;
        this.linkKey = linkKey;
        this.linkKeyWords = linkKeyWords;
        this.map = map;
        this.msg = msg;
        this.msgShowType = msgShowType;
        this.msgType = msgType;
        this.scenarioId = scenarioId;
        this.source = source;
        this.target = target;
        this.to = to;
    }

    /**
     * The call is ordered this way round, so a null target returns false instead of throwing.
     */
    public boolean msgIsSend() {
        return EMClient.getInstance().getCurrentUser().equals(getTarget());
    }

    /**
     * Builds a fresh message through the default constructor and then overwrites target with this
     * message's to. Example: to = A and target = B give a reply with to = B and target = A, and
     * source is kept as it is. msg is replaced by the argument, msgShowType becomes ORDINARY_TEXT,
     * and enable stays false. ext and map are shared references, not copies.
     */
    public CustomMessage reply(String msg) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.setEvent(event);
        customMessage.setExt(ext);
        customMessage.setId(id);
        customMessage.setLinkKey(linkKey);
        customMessage.setLinkKeyWords(linkKeyWords);
        customMessage.setMap(map);
        customMessage.setMsg(msg);
        customMessage.setMsgShowType(MsgShowType.ORDINARY_TEXT);
        customMessage.setMsgType(1);
        customMessage.setScenarioId(scenarioId);
        customMessage.setSource(source);
        customMessage.setTo(target);
        customMessage.setTarget(to);
        return customMessage;
    }

    /**
     * An inner class that holds only constants, so the values are read through the class name and
     * no instance is needed. Several values equal MsgShowType values that have the same name.
     */
    public class LinkKey {
        public static final String SELECT_ORDER_DETAIL_KEY = "SELECT_ORDER_DETAIL_KEY";// 查看订单信息
        public static final String USER_TYPE = "USER_TYPE";//客户身份校验
        public static final String REGISTER_MOBILE_KEY = "REGISTER_MOBILE_KEY";// 非当前登陆用户手机号发起沟通，进行手机号校验
        public static final String REGISTER_SMS_MSG = "REGISTER_SMS_MSG";// 收到验证码
        public static final String COMPANY_INTRODUCE_KEY = "COMPANY_INTRODUCE_KEY";// 公司介绍
        public static final String ORDER_KEY = "ORDER_KEY";// 订单信息
        public static final String SELECTD_MANUSCRIPTS = "SELECTD_MANUSCRIPTS";// 查看已发起共享稿件
        public static final String CONFIRM_REQUIRE = "CONFIRM_REQUIRE";// 查看全部问题
        public static final String CHAT_ERROR_SHOW = "CHAT_ERROR_SHOW";// 撮合师已切换
        public static final String CUSTOMER_DOWNLOAD_MANUSCRIPT = "CUSTOMER_DOWNLOAD_MANUSCRIPT";// 跳转到稿件下载页面
        public static final String CUSTOMER_CONFIRM_MANUSCRIPT = "CUSTOMER_CONFIRM_MANUSCRIPT";// 跳转到稿件确认页面
    }

    /**
     * The switch in CustomCRButtonText uses these as case labels, so they must stay compile-time
     * String constants.
     */
    public class MsgShowType {
        public static final String DEFAULT = "DEFAULT";
        public static final String CUSTOMER_CONFIRM_MANUSCRIPT = "CUSTOMER_CONFIRM_MANUSCRIPT";
        public static final String CUSTOMER_DOWNLOAD_MANUSCRIPT = "CUSTOMER_DOWNLOAD_MANUSCRIPT";
        public static final String BUTTON_TEXT = "BUTTON_TEXT";// 文本消息
        public static final String CENTERED_BARK_TEXT = "CENTERED_BARK_TEXT";// 居中浅灰色描述信息
        public static final String LEFT_BARK_TEXT = "LEFT_BARK_TEXT";// 左对齐无头像描述信息
        public static final String IMG_TEXT_LINK = "IMG_TEXT_LINK";// 图文链接
        public static final String TEXT_LINK = "TEXT_LINK";// 链接信息
        public static final String IMG_TEXT_PACKAGE = "IMG_TEXT_PACKAGE";// 图文推送
        public static final String ORDINARY_TEXT = "ORDINARY_TEXT";// 普通文本
        public static final String SELECTD_MANUSCRIPTS = "SELECTD_MANUSCRIPTS";// 查看已发起共享稿件
        public static final String CONFIRM_REQUIRE = "CONFIRM_REQUIRE";// 查看全部问题
        public static final String CHAT_NOT_SHOW = "CHAT_NOT_SHOW";// 消息不显示
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public T getExt() {
        return ext;
    }

    public void setExt(T ext) {
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkKey() {
        return linkKey;
    }

    public void setLinkKey(String linkKey) {
        this.linkKey = linkKey;
    }

    public String getLinkKeyWords() {
        return linkKeyWords;
    }

    public void setLinkKeyWords(String linkKeyWords) {
        this.linkKeyWords = linkKeyWords;
    }

    public Object getMap() {
        return map;
    }

    public void setMap(Object map) {
        this.map = map;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgShowType() {
        return msgShowType;
    }

    public void setMsgShowType(String msgShowType) {
        this.msgShowType = msgShowType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(int scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Prints ext and map through their own toString, and prints null fields as "null".
     */
    @Override
    public String toString() {
        return "CustomMessage{" +
                "enable=" + enable +
                ", event=" + event +
                ", ext=" + ext +
                ", id=" + id +
                ", linkKey='" + linkKey + '\'' +
                ", linkKeyWords='" + linkKeyWords + '\'' +
                ", map=" + map +
                ", msg='" + msg + '\'' +
                ", msgShowType='" + msgShowType + '\'' +
                ", msgType=" + msgType +
                ", scenarioId=" + scenarioId +
                ", source='" + source + '\'' +
                ", target='" + target + '\'' +
                ", to='" + to + '\'' +
                '}';
    }
}
