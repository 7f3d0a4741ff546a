/*
 * Dumps the JaCoCo agent's current execution data to a coverage file and then hands that file to
 * JacocoFileUpload. This happens only in a dev package whose ConfigSetting preferences have
 * hotel_mock_auto_test_switch set to true. The agent is reached by reflection, so this compiles
 * without the JaCoCo runtime, and a missing agent just ends in the catch block.
 */
package ctrip.android.hotel.common.jacoco;

import android.content.Context;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.component.CtripBaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class JacocoUtils {  
    /** 用于记录单元测试的覆盖率*/  
    private static String ecFilePath = "/mnt/sdcard/coverage.ec";  
	public static String TAG = "jacoco";
    
    /** 生成单元测试覆盖率的方法*/  
    public static void generateEcFile(boolean clearExisting, String testName) {  
		if (ASMUtils.getInterface("10268afc55654dbbffba2909a6fda087", 1) != null) {
			ASMUtils.getInterface("10268afc55654dbbffba2909a6fda087", 1).accessFunc(1, new Object[] {
					new Byte(clearExisting ? (byte) 1 : (byte) 0), testName },
					null);
			return;
		}
		// All four conditions must pass. The application instance and its preferences are
		// null-checked before the switch is read, and the switch counts as false when unset.
		if (!ctrip.android.basebusiness.env.Package.isDEVPackage() || CtripBaseApplication.getInstance() == null || CtripBaseApplication.getInstance()
				.getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE) == null ||
				!CtripBaseApplication.getInstance().getSharedPreferences("ConfigSetting", Context.MODE_PRIVATE)
						.getBoolean("hotel_mock_auto_test_switch", false)) {
			return;
		}
        Log.d(TAG,"generate coverage file : " + ecFilePath);
        OutputStream os = null;  
        // 文件不存在，需要创建  
        File coverage = new File(ecFilePath);  
        try {  
            // 有些测试方法，希望连续执行多个测试方法的结果，
            // 那么这里需要一个flag来判断是否需要覆盖之前的ec文件  
            if (clearExisting && coverage.exists()) {  
                Log.d(TAG, "JacocoUtils_generateEcFile: clear exists ec file");
                coverage.delete();  
            }  
            // When clearExisting is false the old file is kept. The stream below opens in append
            // mode, so each call adds another dump after the earlier ones.
            if (!coverage.exists()) {  
                coverage.createNewFile();  
            }  
  
            // 写入新的ec文件  
            os = new FileOutputStream(coverage.getPath(), true);  
  
            // 首先将数据读出  
            Object agent = Class.forName("org.jacoco.agent.rt.RT").getMethod("getAgent").invoke(null);  
            // Passing false to getExecutionData reads the data without resetting the agent's
            // counters, so later dumps still include earlier coverage.
            byte[] bytes = (byte[]) agent.getClass().getMethod("getExecutionData", boolean.class).invoke(agent, false);  
  
            // 下面直接将二进制文件写入到/mnt/sdcard下面了  
            os.write(bytes);  
  
            // The bytes are already in the file because FileOutputStream does not buffer writes.
            // os itself is closed only in the finally block, after upload returns.
            new JacocoFileUpload(coverage, testName).upload();
  

        } catch (Exception e) {  
            // Reflection failures, I/O errors and a missing agent class all end here and are only
            // logged.
            Log.e(TAG, "generateEcFile exception: " + e.getMessage());  
  
        } finally {  
            if (os != null) {  
                try {  
                    os.close();  
                } catch (IOException e) {  
                    e.printStackTrace();  
                }  
            }  
  
        }  
    }  
  
}
