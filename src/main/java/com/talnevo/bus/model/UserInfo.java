/*
 * Serializable user record that Gson writes and reads as the stored login JSON.
 */
package com.talnevo.bus.model;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {
    public String id;
    public String phone;
}
