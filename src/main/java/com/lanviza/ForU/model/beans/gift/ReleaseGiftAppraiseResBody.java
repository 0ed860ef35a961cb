/*
 * Adds no fields to HttpBody; only declares its own serialVersionUID.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

public class ReleaseGiftAppraiseResBody extends HttpBody {

	private static final long serialVersionUID = 1L;

}
