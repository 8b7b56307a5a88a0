/*
 * Response model holding one payment flag, kept as a String like BuyInfo's is_pay.
 */
package com.example.app.model.threebuy;

import com.example.app.model.MessageBase;

public class Alipaysuc extends MessageBase{
	private String is_pay;
	public String getIs_pay() {
		return is_pay;
	}
	public void setIs_pay(String is_pay) {
		this.is_pay = is_pay;
	}
}
