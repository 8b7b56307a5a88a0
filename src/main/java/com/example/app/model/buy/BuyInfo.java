/*
 * Response model that adds an order id, two amounts and a payment flag to the MessageBase fields.
 * Every value is a String.
 */
package com.example.app.model.buy;

import com.example.app.model.MessageBase;

public class BuyInfo extends MessageBase {
	private String orderid;
	/**
	 * Amounts arrive as text, so a caller must parse them before doing arithmetic or numeric
	 * comparisons.
	 */
	private String need_pay;
	private String total_amount;
	private String is_pay;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getNeed_pay() {
		return need_pay;
	}

	public void setNeed_pay(String need_pay) {
		this.need_pay = need_pay;
	}

	public String getTotal_amount() {
		return total_amount;
	}

	public void setTotal_amount(String total_amount) {
		this.total_amount = total_amount;
	}

	public String getIs_pay() {
		return is_pay;
	}

	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}
}
