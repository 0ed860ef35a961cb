/*
 * Empty response body for the share report, adding no fields of its own to HttpBody.
 */
package com.lanviza.ForU.model.beans.app.statistics;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 应用系统分享信息统计RES
 */
public class ShareStatisticsResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    public ShareStatisticsResBody() {
        
    }
    
}
