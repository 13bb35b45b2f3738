// Stand-in for the QuickGame SDK's role (see QuickGameManager).
package com.quickgame.android.sdk.bean;

public class QGRoleInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverName;
    private String serverId;
    private String vipLevel;
    private String rolePartyName;
    private String roleBalance;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRolePartyName(String rolePartyName) {
        this.rolePartyName = rolePartyName;
    }

    public void setRoleBalance(String roleBalance) {
        this.roleBalance = roleBalance;
    }

    @Override
    public String toString() {
        return "QGRoleInfo{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", serverName=" + serverName + ", serverId=" + serverId + ", vipLevel=" + vipLevel
                + ", rolePartyName=" + rolePartyName + ", roleBalance=" + roleBalance + "}";
    }
}
