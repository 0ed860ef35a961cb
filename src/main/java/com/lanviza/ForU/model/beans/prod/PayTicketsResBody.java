/*
 * Returns one tickets value as a String on top of HttpBody.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

public class PayTicketsResBody extends HttpBody {

	
	
	private String tickets;


	public String getTickets() {
		return tickets;
	}


	public void setTickets(String tickets) {
		this.tickets = tickets;
	}
	
	
}
