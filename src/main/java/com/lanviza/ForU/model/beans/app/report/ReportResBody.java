/*
 * Empty response body: a report reply has no fields of its own.
 */
package com.lanviza.ForU.model.beans.app.report;

import com.lanviza.ForU.model.beans.HttpBody;

public class ReportResBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    
}
