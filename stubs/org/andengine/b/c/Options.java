// Stand-in for the options object that the engine options' e() gives (AndEngine, shipped under
// shortened names): a(boolean) sets its flag.
package org.andengine.b.c;

public class Options {

	private boolean flag;

	public void a(boolean flag) {
		this.flag = flag;
	}
}
