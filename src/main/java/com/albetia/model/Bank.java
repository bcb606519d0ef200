/*
 * Immutable bank record built once from id, name and code. Only name and code have getters, and id
 * is never read back. Serializable, so it can travel in an Intent or Bundle.
 */
package com.albetia.model;

import java.io.Serializable;

/**
 * 银行：编号、名称和代码（代码作为银行卡的 binCode 提交）
 */
public class Bank implements Serializable {
    private int id;
    private String name;
    private String code;

    public Bank(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
