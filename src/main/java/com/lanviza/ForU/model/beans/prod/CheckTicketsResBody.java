/*
 * Returns a product id together with a tickets value on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class CheckTicketsResBody extends HttpBody {

	private String prodId;

	/**
	 * Held as a String, not a number, so any arithmetic on it needs parsing first.
	 */
	private String tickets;

	public String getProdId() {
		return prodId;
	}

	public String getTickets() {
		return tickets;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public void setTickets(String tickets) {
		this.tickets = tickets;
	}
}
