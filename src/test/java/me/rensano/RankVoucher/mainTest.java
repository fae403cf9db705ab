/*
 * Runs the plugin on the stub server with scripted input lines and compares everything printed: a
 * voucher list, a refused give and an allowed give, then one redemption.
 */
package me.rensano.RankVoucher;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class mainTest {
	@Test
	public void listsGivesAndRedeemsOnce() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream("CONSOLE /listvouchers\nbob /voucher bob vip\nop /voucher bob vip\nbob LEFT_CLICK_AIR\nbob RIGHT_CLICK_AIR\nbob RIGHT_CLICK_AIR\n".getBytes("UTF-8")));
		// Only op is made an op here; the left click and the second right click print nothing.
		Bukkit.main(new String[] {"op"});
		Assert.assertEquals("CONSOLE: &cTokens: &fVIP, MVP\nbob: &4You do not have permission to use this command.\n"
			+ "bob: \u00a76[Voucher] &6You have received a voucher!\nop: \u00a76[Voucher] &6Voucher has been sent.\n"
			+ "CONSOLE: /rank bob vip\n\u00a76[Voucher] bob redeemed VIP!\nbob: \u00a76[Voucher] You redeemed VIP.\n", out.toString("UTF-8"));
	}
}
