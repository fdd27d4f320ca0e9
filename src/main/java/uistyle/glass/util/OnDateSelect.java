/*
 * Callback that receives a chosen date as epoch milliseconds through setDate.
 */
package uistyle.glass.util;

public interface OnDateSelect {
	public void setDate(long millis);
}
