/*
 * Runs a caller-supplied check that writes its findings into a StringBuilder and returns that
 * builder. The same builder is kept across calls, so repeated checkValue calls append to earlier
 * results. With a null callback the builder is returned unchanged.
 */
package ctrip.android.hotel.common.interf;

/**
 * 检验Bean数据的工具类。<br>
 * 创建一个CheckValueForHotel对象，实现interface CheckValueInterface里面的checkValue方法，完成需要校验的Bean对象的校验工作。
 */
public class CheckValueForHotel {

	private StringBuilder result = new StringBuilder();
	private CheckValueInterface callback;

	public CheckValueForHotel(CheckValueInterface callback) {
		super();
		this.callback = callback;
	}

	/**
	 * 调用回调进行检验，返回回调写入的结果。
	 * 
	 * @return
	 */
	public StringBuilder checkValue() {

		if (this.callback != null) {
			String destGroup = "";
			callback.checkValue(destGroup, result);
		}
		return this.result;

	}

	public interface CheckValueInterface {
		/**
		 * 需要检验的类只需要实现这个方法，把需要检验的field在方法中逐一检验。
		 * 
		 * @param destGroup
		 *            用来标记这个对象的Key值，传入时为""。
		 * @param sb
		 *            对{@link CheckValueForHotel}结果的引用。
		 */
		void checkValue(String destGroup, StringBuilder sb);
	}

}
