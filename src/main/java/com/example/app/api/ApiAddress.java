/*
 * Holds the request URLs the app calls as string constants. Most are built from HOST, whose host
 * and port come from the live.host system property and fall back to a default when it is unset.
 */
package com.example.app.api;

public class ApiAddress {

    // 账号服务器：主机与端口可由系统属性 live.host 设置
    private static final String HOST="http://"+System.getProperty("live.host","203.0.113.1:8081");

    /**
     * Built on HOST, so setting live.host before this class loads changes this address and the
     * other HOST-based ones.
     */
    public  static final String CHECKCODEURL=HOST+"/dtpt/html/index1.php/smscode/get";

// 登陆功能
    public   static final String LOGINURL=HOST+"/dtpt/html/index1.php/login";

    // 退出登陆
    public  static final String LOGOUTURL=HOST+"/dtpt/html/index1.php/logout";

    // 签到功能
    public   static final String CHECKURL="http://203.0.113.2:9528/fingers/";
    /**
     * Unlike the HOST-based entries, this fixed string ignores live.host.
     */
    public   static final String CHECKURL2="http://192.168.120.23:9525/fingers/";

    // 更新注册信息
    public static final String UPDATEURL=HOST+"/dtpt/html/index1.php/update";

    // 意见反馈
    public static final String FEEDBACKURL=HOST+"/dtpt/html/index1.php/feedback";

    // 上传失败的签到信息
    public static final String UPDATECHECKRESULT="http://203.0.113.1:8081/dtpt/html/index1.php/scanresult/update";
    /**
     * Like CHECKURL2, both upload addresses here are fixed strings that do not follow live.host.
     */
    public static final String UPDATECHECKRESULT2="http://192.168.120.23:9525/dtpt/html/index1.php/scanresult/update";
    // APP上传失败的签到信息
    public static final String UPDATECHECKRESULTAPP="http://203.0.113.1:8081/dtpt/html/index1.php/responseinfo/post";
}
