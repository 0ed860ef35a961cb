/*
 * Empty response body for the device statistics report, adding nothing to HttpBody.
 */
package com.lanviza.ForU.model.beans.app.statistics;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 *应用系统其他信息统计RES
 */
public class SysStatisticsResBody extends HttpBody {
    public SysStatisticsResBody() {
        
    }
}
