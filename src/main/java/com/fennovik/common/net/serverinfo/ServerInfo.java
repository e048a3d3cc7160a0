/*
 * Describes one server connection: a type flag, a type code, a flag string, a display name, a URL
 * and a keep-alive setting, all taken from the constructor. Callers write the public holiday and
 * time fields directly. A static cpid is shared by every instance and is consulted by getUrl, yet
 * every branch returns the same stored url. equals treats two entries as one server when their
 * type code and URL match. isTradeServer classifies raw type codes without needing an instance.
 */
package com.fennovik.common.net.serverinfo;

public class ServerInfo {
    /**
     * 类型标志的值，如：行情链接，资讯链接，交易链接等等
     */
    private int serverTypeFlag;
    /**
     * 服务器类型，详见 EServerType
     */
    private int serverType;
    /**
     * 服务器 标识，详见 EServerFlag
     */
    private String serverFlag;
    /**
     * 服务器名称，如：行情服务器1
     */
    private String serverName;
    /**
     * 服务器 URL
     */
    private String url;
    /**
     * 服务器链接是否保持新建连接
     */
    private boolean keepAlive;
    /**
     * 当前连接服务器是否是节假日，需要特殊处理
     */
    public boolean isHoliday;
    /**
     * 当前日期
     */
    private int serverDate;

    /**
     * 当前连接服务器时间
     */
    public int serverTime;


    /**
     * Static, so one value set through setCpid applies to all ServerInfo objects; it stays null
     * until set.
     */
    private static String cpid = null;

    /**
     * @return the cpid
     */
    public static String getCpid() {
        return cpid;
    }

    /**
     * @param cpid the cpid to set
     */
    public static void setCpid(String cpid) {
        ServerInfo.cpid = cpid;
    }

    /**
     * serverDate, isHoliday and serverTime are not set here, so they start at 0, false and 0.
     */
    public ServerInfo(int serverTypeFlag, int serverType, String serverFlag, String serverName, String url, boolean keepAlive) {
        this.serverTypeFlag = serverTypeFlag;
        this.serverType = serverType;
        this.serverFlag = serverFlag;
        this.serverName = serverName;
        this.url = url;
        this.keepAlive = keepAlive;
    }

    /**
     * 服务器类型标志
     */
    public int getServerTypeFlag() {
        return this.serverTypeFlag;
    }

    /**
     * 服务器类型
     */
    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    /**
     * 服务器唯一标志
     */
    public String getServerFlag() {
        return serverFlag;
    }

    public void setServerFlag(String serverFlag) {
        this.serverFlag = serverFlag;
    }

    /**
     * 服务器Url
     */
    public String getUrl() {
        String cpidTemp = getCpid();

        // Whether cpid is null, in the listed set, equal to the separate value or anything else,
        // the result is the url field unchanged.
        if (cpidTemp == null) {
            return url;
        }
        if (cpidTemp.equals("600224") ||cpidTemp.equals("600272")
                || cpidTemp.equals("100008")
                || cpidTemp.equals("600275")
                || cpidTemp.equals("600213")
                || cpidTemp.equals("600240")
                ) {
            return url;
        }
        else if (cpidTemp.equals("600226")) {
            return url;
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    /**
     * 服务器名称
     */
    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and objects of other types fall through and give false.
        boolean flag = false;
        if (obj instanceof ServerInfo) {
            ServerInfo info = (ServerInfo) obj;
            // Only the type code and URL take part; name, flags and keep-alive are ignored. A null
            // url in the other object causes a NullPointerException here.
            if (info.getServerType() == this.serverType && info.getUrl().equals(this.url)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 判断当前服务器是否是交易服务器
     *
     * @param serverType
     * @return
     */
    public static boolean isTradeServer(int serverType) {
        // This is a check on the given code alone: only 8, 9 and 256 return true, so 256 gives
        // true and 16 gives false.
        return serverType == 8 || serverType == 256 || serverType == 9;
    }
}
