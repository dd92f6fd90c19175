package com.talnevo.bus.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this also serializes sites, so that list and its GetSiteInfo elements must be
 * Serializable too.
 */
public class ActiveLineDetail implements Serializable{

    public String id;
    public String logo;// 图片地址
    public String name;
    public double price;// 活动线路价格
    public int tag;// 活动类型
    public String tagDesc;// 活动类型说明
    public String startDate;// 开始日期

    public String introduce;// 线路介绍
    public String arrange;// 行程安排
    public List<GetSiteInfo> sites;
}
