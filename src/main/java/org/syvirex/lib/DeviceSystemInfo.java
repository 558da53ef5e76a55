/*
 * Reports device facts through a singleton bound to an Activity: OS release, model, app version,
 * screen size and density, CPU frequency, chipset and core count, memory, and free storage. Init
 * must run first, because it creates the instance that getInstance returns (null before then) and
 * stores the Activity that the screen, memory and version queries use. The CPU and memory queries
 * read kernel files under /proc and /sys, and fall back to 0 or null when those files cannot be
 * read.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

/*
 * 与SDK有关的系统信息.
 */
public class DeviceSystemInfo {

	private static DeviceSystemInfo sInstance;

	/**
	 * Replaced on every Init call, unlike sInstance, so queries always use the Activity registered
	 * most recently.
	 */
	private static Activity sActivity;
	
	public static void Init(Activity activity) {
		sActivity = activity;
		// Only the first call creates the instance; later calls keep it and only swap the
		// Activity.
		if (sInstance == null) {
			sInstance = new DeviceSystemInfo();
		}
	}

	public static DeviceSystemInfo getInstance() {
		return sInstance;
	}

	/**
	 * 设备的系统软件版本
	 */
	public String getTermSoftVer() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 设备的的硬件版本
	 */
	public String getTermHardVer() {
		return Build.MODEL;
	}

	/**
	 * 应用的版本号.
	 */
	public String getAppVersion() {
		// Stays empty when the package manager cannot find this app's own package.
		String version = "";
		try {
			// ---get the package info---
			PackageManager pm = sActivity.getPackageManager();
			PackageInfo packInfo = pm.getPackageInfo(sActivity.getPackageName(), 0);
			version = packInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取终端屏幕高度<br/><br/>
	 * 
	 * 获取设备屏幕高度,单位像素.<br/>
	 */
	public long getScreenHeight() {
		// Each screen query fills a new DisplayMetrics from the default display of the stored
		// Activity's window, so results are read fresh on every call.
		DisplayMetrics dm = new DisplayMetrics();
		sActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}

	/**
	 * 获取终端屏幕宽度<br/><br/>
	 * 
	 * 获取设备屏幕宽度,单位像素.<br/>
	 */
	public long getScreenWidth() {
		DisplayMetrics dm = new DisplayMetrics();
		sActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * 获取终端屏幕像素密度<br/><br/>
	 * 
	 * 获取设备屏幕像素密度<br/>
	 */
	public float getDensity() {
		DisplayMetrics dm = new DisplayMetrics();
		sActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.density;
	}

	/**
	 * 获取CPU最大频率（单位KHZ)
	 * 
	 * "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" 存储最大频率的文件的路径
	 * 
	 * @return 失败返回0
	 */
	public int getCPUHZ() {
		int freq = 0;
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/" + "cpuinfo_max_freq");
			br = new BufferedReader(fr);
			String text = br.readLine();
			// The file holds one number in kHz, such as "1804800", and trim removes the trailing
			// newline before parsing. If the file is missing, freq stays 0.
			freq = Integer.parseInt(text.trim());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return freq;
	}

	/**
	 * CPU芯片组
	 * 
	 * "/proc/cpuinfo" 存放了芯片组信息的文件路径
	 * 
	 * @return 芯片组信息
	 */
	public String getCPUType() {
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr);
			String text = br.readLine();
			while (text != null) {
				if (text.contains(":")) {
					// Splits at the first colon and the whitespace after it into at most two
					// parts, so "Processor\t: ARMv7 rev 1" gives the key "Processor" once trimmed
					// and the value "ARMv7 rev 1". The first matching line wins, and the method
					// returns null when no line matches.
					String[] array = text.split(":\\s+", 2);
					if (array[0].trim().equals("Processor")) {
						return array[1];
					}
				}
				text = br.readLine();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 获取系统总内存
	 * 
	 * "/proc/meminfo" 存放了内存信息的文件
	 * 
	 * @return 系统总内存(单位KB)
	 */
	public long getTotalMemory() {
		long total_memory = 0;
		FileReader fr = null;
		BufferedReader br = null;
		try {
			fr = new FileReader("/proc/meminfo");
			br = new BufferedReader(fr);
			String text = br.readLine();
			// Only the first line is read. For a line like "MemTotal:   2048000 kB", splitting on
			// whitespace puts the number at index 1, which gives 2048000 in kB.
			total_memory = Integer.parseInt(text.split("\\s+")[1]);
			Log.d("DeviceSystemInfo", "******Total Memory: " + total_memory);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Log.d("DeviceSystemInfo", "******Total Memory: " + total_memory);
		return total_memory;
	}

	/**
	 * 获取系统剩余可用内存
	 * 
	 * @return 系统剩余可用内存(单位byte)
	 */
	public long getAvailableMemory() {
		// Unlike getTotalMemory, this value comes from ActivityManager and is in bytes, not kB.
		ActivityManager am = (ActivityManager) sActivity.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}

	/**
	 * 获取外置卡存剩余容量
	 * 
	 * @return 外置卡存剩余容量(单位M)
	 */
	public long getSDCardFreeSize() {
		long rt = 0;
		File path = Environment.getExternalStorageDirectory();
		Log.d("ExternalStorageDirectory", path.getPath());
		StatFs sf = new StatFs(path.getPath());
		long blockSize = sf.getBlockSize();
		long availCount = sf.getAvailableBlocks();
		// The multiplication happens in long before any division, so the byte total stays exact:
		// 250000 blocks of 4096 bytes are 1,024,000,000 bytes, which integer division turns into
		// 976 MB.
		rt = availCount * blockSize / 1024 / 1024;
		Log.d("getSDCardFreeSize", "" + rt);
		return rt;
	}

	/**
	 * 获取ROM剩余容量
	 * 
	 * @return ROM剩余容量(单位M)
	 */
	public long getRomFreeSize() {
		long rt = 0;
		File path = Environment.getDataDirectory();
		Log.d("DataDirectory", Environment.getDataDirectory().getPath());
		StatFs sf = new StatFs(path.getPath());
		long blockSize = sf.getBlockSize();
		long availCount = sf.getAvailableBlocks();
		// Same block arithmetic as getSDCardFreeSize, applied to the data partition.
		rt = availCount * blockSize / 1024 / 1024;
		Log.d("getRomFreeSize", "" + rt);
		return rt;
	}

	/**
	 * gets the number of the device cores
	 * use the /sys/devices/system/cpu/ path
	 * @return number of the device processors
	 */
	public int getCoresNum() {
	    File dir = new File("/sys/devices/system/cpu/");
	    File[] files;
	    // Stays at 1 when listFiles returns null; the exception from reading its length is
	    // swallowed below.
	    int cores = 1;
	 
	    class CpuFilter implements FileFilter {
	        @Override
	        public boolean accept(File pathname) {
	            // Pattern.matches must match the whole name, so cpu0 through cpu9 count, while
	            // sibling entries such as cpufreq or cpuidle are skipped.
	            if(Pattern.matches("cpu[0-9]", pathname.getName())) {
	                return true;
	            }
	            return false;
	        }      
	    }
	 
	    try{
	        files = dir.listFiles( new CpuFilter() );
	        cores = files.length;
	    }catch(Exception e) {}
	 
	    return cores;
	}
}
