/*
 * Holds an account's balance, a due flag kept as text, a status code and a VIP month count, all as
 * serializable public fields.
 */
package com.branovia.yiyue.bean;

import java.io.Serializable;

public class AccountInfo implements Serializable{
	/**
	 * balance : 3.47
	 * iSdue : true
	 * vipMons : 10
	 */

	public double balance;
	public String iSdue;
	public int status;
	public String vipMons;
}
