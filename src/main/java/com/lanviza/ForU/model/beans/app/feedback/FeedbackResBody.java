/*
 * Empty response body: a feedback reply has no fields of its own.
 */
package com.lanviza.ForU.model.beans.app.feedback;

import com.lanviza.ForU.model.beans.HttpBody;

public class FeedbackResBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    
}
