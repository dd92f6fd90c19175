/*
 * A serializable bean describing a transfer route: the first and second line names, the station
 * where riders change, each line's stop names, and the begin and end stations by number, id and
 * order. It holds data only, read and written through getters and setters with no checks or
 * derived values. The station name lists stay as single comma-separated strings, so callers must
 * split them themselves.
 */
package com.talnevo.bus.model;

import java.io.Serializable;

/**
 * 换乘线路
 */

public class TransferInfo implements Serializable {
  private int id;
  //线路一名称
  private String beginLineName;
  //线路二名称
  private String endLineName;
  //换乘站名称
  private String stationName;
  //线路一站台名称列表，多个名字逗号分割
  private String beginStationNames;
  //线路二站台名称列表，多个名字逗号分割
  private String endStationNames;
  //线路一起点站编号
  private int beginStationPoint;
  //线路一终点站编号
  private int endStationPoint;
  //线路一起点站id
  private int beginStationId;
  //线路一终点站id
  private int endStationId;
  //线路一站点数量，在查询换乘时传递
  private int stationCount;
  //距离在查询换乘时传递
  private float distance;
  //起点站在线路一上面的顺序
  private int beginOrder;
  //终点站在线路二上面的顺序
  private int endOrder;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getBeginLineName() {
    return beginLineName;
  }

  public void setBeginLineName(String beginLineName) {
    this.beginLineName = beginLineName;
  }

  public String getEndLineName() {
    return endLineName;
  }

  public void setEndLineName(String endLineName) {
    this.endLineName = endLineName;
  }

  public String getStationName() {
    return stationName;
  }

  public void setStationName(String stationName) {
    this.stationName = stationName;
  }

  public String getBeginStationNames() {
    return beginStationNames;
  }

  public void setBeginStationNames(String beginStationNames) {
    this.beginStationNames = beginStationNames;
  }

  public String getEndStationNames() {
    return endStationNames;
  }

  public void setEndStationNames(String endStationNames) {
    this.endStationNames = endStationNames;
  }

  public int getBeginStationPoint() {
    return beginStationPoint;
  }

  public void setBeginStationPoint(int beginStationPoint) {
    this.beginStationPoint = beginStationPoint;
  }

  public int getEndStationPoint() {
    return endStationPoint;
  }

  public void setEndStationPoint(int endStationPoint) {
    this.endStationPoint = endStationPoint;
  }

  public int getBeginStationId() {
    return beginStationId;
  }

  public void setBeginStationId(int beginStationId) {
    this.beginStationId = beginStationId;
  }

  public int getEndStationId() {
    return endStationId;
  }

  public void setEndStationId(int endStationId) {
    this.endStationId = endStationId;
  }

  /**
   * No check ties this count to the number of entries in beginStationNames.
   */
  public int getStationCount() {
    return stationCount;
  }

  public void setStationCount(int stationCount) {
    this.stationCount = stationCount;
  }

  /**
   * Returns the float field; any value stored through setDistance is a whole number, so 1200 comes
   * back as 1200.0.
   */
  public float getDistance() {
    return distance;
  }

  /**
   * Accepts an int although the field and getter use float; the argument is widened, so a distance
   * like 2.5 cannot be stored through this method and must be rounded by the caller first.
   */
  public void setDistance(int distance) {
    this.distance = distance;
  }

  public int getBeginOrder() {
    return beginOrder;
  }

  public void setBeginOrder(int beginOrder) {
    this.beginOrder = beginOrder;
  }

  public int getEndOrder() {
    return endOrder;
  }

  public void setEndOrder(int endOrder) {
    this.endOrder = endOrder;
  }
}
