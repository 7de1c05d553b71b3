/*
 * Plain holder with public fields for a list of VMess servers and the index of the selected one.
 */
package com.pelderio.v2ray.app.v2ray.dto;

import java.util.List;

/** The legacy server configuration: its servers and the index of the selected one. */
public final class AngConfig {
    /**
     * Nothing here checks the index against the size of vmess or guards against a null vmess.
     */
    public int index;
    public List<VmessBean> vmess;

    public List<VmessBean> getVmess() {
        return vmess;
    }

    /** A legacy VMess server. */
    public static final class VmessBean {
        public String guid;
        public String remarks;
        public String address;
        public int port;
        public String id;
    }
}
