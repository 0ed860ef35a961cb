/*
 * Lazy singleton that owns one DistrictDao and passes district, province, city and area queries
 * straight to it. The city and area lists can get a synthetic "全部" entry with fixed codes,
 * inserted at index 0 so that option always comes first. Because of that insert, the list the DAO
 * returns must be modifiable.
 */
package com.lanviza.ForU.core.util;

import com.lanviza.ForU.core.storage.DistrictDao;
import com.lanviza.ForU.model.beans.app.district.AreaInfo;
import com.lanviza.ForU.model.beans.app.district.CityInfo;
import com.lanviza.ForU.model.beans.app.district.ProvInfo;
import com.lanviza.ForU.model.entity.DistEntity;

import java.util.List;

public class DistrictHelper {

  private static DistrictHelper instance = null;

  private DistrictDao repository = null;

  private DistrictHelper() {
    this.repository = new DistrictDao();
  }

  public static DistrictHelper getInstance() {
    // Created on first call; every later call returns the same helper and the same DAO.
    if(instance == null) {
      synchronized (DistrictHelper.class) {
        if(instance == null) {
          instance = new DistrictHelper();
        }
      }
    }
    return instance;
  }

  public DistEntity getDistrict(String areaCode) {
    return repository.findDistrict(areaCode);
  }

  public List<CityInfo> getCities(String provCode, boolean addAll) {
    List<CityInfo> result = repository.listCities(provCode);
    if(addAll) {
      CityInfo info = new CityInfo();
      info.setCityCode("9999999");
      info.setCityArea("009999");
      info.setProvCode(provCode);
      info.setCityName("全部");
      result.add(0, info);
    }
    return result;
  }

  public List<ProvInfo> getProvinces() {
    return repository.listProvinces();
  }

  public List<AreaInfo> getAreas(String cityCode, boolean addAll) {
    List<AreaInfo> result = repository.listAreas(cityCode);
    // With addAll false the DAO list is returned untouched.
    if(addAll) {
      AreaInfo info = new AreaInfo();
      info.setAreaCode("9898989");
      info.setAreaName("全部");
      info.setCityCode(cityCode);
      result.add(0, info);
    }
    return result;
  }
}
