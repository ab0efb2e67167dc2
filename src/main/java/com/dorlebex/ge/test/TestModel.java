/*
 * Plain bean with one Date property, used as the target for form binding and JSON round trips.
 */
package com.dorlebex.ge.test;

import java.util.Date;

public class TestModel
{
	private Date birth;

	public Date getBirth()
	{
		return birth;
	}

	public void setBirth(Date birth)
	{
		this.birth = birth;
	}
}
