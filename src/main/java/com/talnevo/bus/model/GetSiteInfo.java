/*
 * A serializable bean for one stop on a line: its point id, name, coordinates, position in the
 * line and whether a vehicle is there, with plain getters and setters. Equality is by name.
 */
package com.talnevo.bus.model;

import java.io.Serializable;

public class GetSiteInfo implements Serializable {
  private int stationPointId;

  private String name;

  private double longitude;

  private double latitude;

  private int stationSequence;

  private boolean hasVehicle;//是否有车

  public int getStationPointId() {
    return stationPointId;
  }

  public void setStationPointId(int stationPointId) {
    this.stationPointId = stationPointId;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public int getStationSequence() {
    return stationSequence;
  }

  public void setStationSequence(int stationSequence) {
    this.stationSequence = stationSequence;
  }

  public boolean isHasVehicle() {
    return hasVehicle;
  }

  public void setHasVehicle(boolean hasVehicle) {
    this.hasVehicle = hasVehicle;
  }

  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof GetSiteInfo)){
      return false;
    }
    GetSiteInfo other=(GetSiteInfo)obj;
    // Two stops with the same name are equal whatever their ids, coordinates or sequence numbers.
    if(other.name.equals(name)){
      return true;
    }
    // Reached when the names differ, where Object.equals compares references.
    return super.equals(obj);
  }
}
