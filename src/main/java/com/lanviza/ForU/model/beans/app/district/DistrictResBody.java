/*
 * Response body that carries the province list; it holds no CityInfo objects.
 */
package com.lanviza.ForU.model.beans.app.district;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class DistrictResBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    private List<ProvInfo> provInfos; //省份列表
    
    public List<ProvInfo> getProvInfos() {
        return provInfos;
    }
    public void setProvInfos(List<ProvInfo> provInfos) {
        this.provInfos = provInfos;
    }

}
