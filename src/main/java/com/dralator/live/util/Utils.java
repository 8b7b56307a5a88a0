/*
 * Static helpers for the app: composing a mailto intent with optional device details, turning byte
 * counts into readable size strings, DES-encrypting a text prefixed with its MD5 digest into a hex
 * string, registering an audio file as the default ringtone, adding a query separator to a URL,
 * and converting between dp, sp and pixels. The helpers keep no shared state beyond the public
 * constants and flag. Only two pairs depend on each other: encryptMode relies on md5, and the
 * String overload of getFormatSize parses its input and hands it to the int overload.
 */
package com.dralator.live.util;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import com.dralator.live.mytools.Tools;

import java.io.File;
import java.math.BigDecimal;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
	/**
	 * Public mutable flag; no method in this class reads or writes it.
	 */
	public static boolean isManual = false;
	
	public static final String CACHE_NAME_TAB = "home_tab.xml";
	/**
	 * 发送邮件
	 * @param context
	 * @param message 邮件主题
	 * @param toMail 收件地址
	 * @param sendSysinfo 是否附带系统信息
	 * @param error 无可用邮件应用时的提示
	 */
	public static void launchEmailToIntent(Context context, String message, String toMail, boolean sendSysinfo, String error) {
        // The address travels twice, in the mailto URI that ACTION_SENDTO needs to match mail apps
        // and in EXTRA_EMAIL below.
        Uri uri = Uri.parse("mailto:" + toMail);
         Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
         // Starting an activity from a context that is not an Activity requires
         // FLAG_ACTIVITY_NEW_TASK, so callers may pass an application context.
         sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         
		StringBuilder sb = new StringBuilder();
		// Without sysinfo the body is an empty string and only the subject carries content.
		if(sendSysinfo) {
			sb.append(String.format("\n\n----------\nSysinfo - %s\nModel: %s\n\n", Build.FINGERPRINT, Build.MODEL));
			sb.append(String.format("%s config -\n", message));
			sb.append(String.format("locale: %s\n", context.getResources().getConfiguration().locale.getDisplayName()));
		}

		sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toMail });
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, message);
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, sb.toString());
		
        try {
			context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
			// No installed app handles the mailto intent, so the caller-supplied error text is
			// shown instead of crashing.
			Log.d("file", e.getMessage());
			Tools.showLongToast(error);
        }
		
	}
	
	
	/**
	 * Divides by 1024 step by step and stops at the first unit whose value is below 1024, rounding
	 * half-up to two decimals: 500 gives "500Byte(s)", 1536 gives 1.5 KB and so "1.50KB", 5242880
	 * gives "5.00MB".
	 */
	public static String getFormatSize(int ByteSize){ 
		  
        double kiloByte = ByteSize/1024.0; 
        if(kiloByte < 1) { 
                return ByteSize + "Byte(s)";
        } 
        double megaByte = kiloByte/1024; 
        if(megaByte < 1) { 
                // Going through Double.toString makes BigDecimal start from the short decimal
                // text, such as 1.5, rather than the exact binary value of the double.
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte)); 
                return result1.setScale(2, BigDecimal.ROUND_HALF_UP) 
                            .toPlainString() + "KB"; 
        } 
        double gigaByte = megaByte/1024; 
        if(gigaByte < 1) { 
                BigDecimal result2 = new BigDecimal(Double.toString(megaByte)); 
                return result2.setScale(2, BigDecimal.ROUND_HALF_UP) 
                            .toPlainString() + "MB"; 
        } 
        double teraBytes = gigaByte/1024; 
        if(teraBytes < 1) { 
                BigDecimal result3 = new BigDecimal(Double.toString(gigaByte)); 
                return result3.setScale(2, BigDecimal.ROUND_HALF_UP) 
                            .toPlainString() + "GB"; 
        } 
        BigDecimal result4 = new BigDecimal(teraBytes); 
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP) 
                    .toPlainString() + "TB"; 
	} 	
	
	
	public static String getFormatSize(String bSize){ 
		// A null or non-numeric string makes parseInt throw, so the result falls back to 100,
		// formatted as "100Byte(s)".
		int b = 100;
		try{
			b = Integer.parseInt(bSize);
		} catch (Exception e) {
			//异常
		}
		return getFormatSize(b);
	}

	/**
	 * 加密密钥
	 */
	public final static String KEY = "PLACEHOLDER";
	
	/**
	 * 加密函数（使用默认密钥）
	 * 
	 * @param payDataObjStr
	 *            待加密内容
	 * @return 加密后的十六进制串
	 */
	public static  String encryptMode(String payDataObjStr) {
		return encryptMode(payDataObjStr, KEY);
	}
	/**
	 * 加密函数
	 * 
	 * @param payDataObjStr
	 *            待加密内容
	 * @return 加密后的十六进制串
	 */
	public static String encryptMode(String payDataObjStr, String skey) {
		// Builds the plaintext as the Base64 MD5 of the body followed by the body, pads it with
		// spaces to whole 8-byte DES blocks, encrypts with DES in ECB mode and returns lowercase
		// hex. Any exception yields null.
		String payData = null; 
		try {
			// 生成密钥
			Key key = new SecretKeySpec(skey.getBytes(), "DES");
			// 加密
			Cipher encryptCipher = Cipher.getInstance("DES/ECB/NoPadding");
			encryptCipher.init(Cipher.ENCRYPT_MODE, key);
			String encryptBody = payDataObjStr;
			// With flag 0, Android's Base64 ends its output with a newline. Cutting the last
			// character therefore leaves the 24-character digest text.
			String desMessage = md5(encryptBody);
		desMessage = desMessage.substring(0,desMessage.length()-1);//切掉最后一个字符
		Log.e("file", "长度："+md5(encryptBody).length());
			desMessage += encryptBody;
			// NoPadding needs the input to be a multiple of 8 bytes. Length is counted in GBK
			// bytes because that is the encoding passed to the cipher; for example, 24 digest
			// bytes plus "abc" makes 27, so 5 spaces bring it to 32.
			while(desMessage.getBytes("gbk").length%8!=0){//明文分组补字符
				desMessage += " ";
			}
			byte[] bbody = encryptCipher.doFinal(desMessage.getBytes("gbk"));
			//转为十六进制字符串
			int length = bbody.length;
			StringBuffer sbtemp=new StringBuffer( length *2 );    
			int itmp;    
				for( int i=0; i<length; i++ )    
				{    
					// Java bytes are signed, so negatives are shifted into 0..255: -1 becomes 255
					// and prints "ff", and 10 gets a leading zero and prints "0a".
					itmp = bbody[i];    
					while( itmp < 0 )    
						itmp += 256;    
					if( itmp < 16 ) sbtemp.append( "0" );
					sbtemp.append( Integer.toString( itmp, 16 ) );    
				}    
			Log.e("file", sbtemp.toString());
			payData = sbtemp.toString();
		} catch (Exception e) {
			payData=null;
		}
		return payData;
	}
	/**
	 * md5 -> Base64
	 * 
	 * @param str
	 * @return
	 */
	private static String md5(final String str) {
		// Null input yields an empty string rather than a digest.
		if (str == null)
			return "";
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException ex) {
		}
		String s2 = null;
		try {

			// Hashes the UTF-8 bytes, then Base64-encodes the 16-byte digest with default flags.
			// Any failure leaves s2 as null.
			s2 = new String(Base64.encode(md5.digest(str.getBytes("utf-8")), 0), "utf-8");
		} catch (Exception e) {

		}
    
		return s2;
	}
	/**
	 * Maps types 0 to 3 to display names. Any other value gets the same name as type 0.
	 */
	public static String Type2MusicName(int type) {
		String names = "彩铃";  
		if(type==0) {
			names="彩铃";
		}else if(type==1) {
			names="振铃";
		}else if(type==2) {
			names="歌曲";
		}else if(type==3) {
			names="随身听";
		}
		return names;
	}
	/**
	 * 系统来电铃声设为彩铃
	 * @param filePath
	 */
	public static void setTelRingtone(Context mContext, String filePath) {
		// Looks up the MediaStore row whose DATA column equals the file's absolute path. If a row
		// exists, it is updated with ringtone flags and its id is used; otherwise a new row is
		// inserted. The resulting item URI becomes the system default ringtone.
		File sdfile = new File(filePath);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.DATA, sdfile.getAbsolutePath());
		values.put(MediaStore.Audio.Media.TITLE, sdfile.getName());
		values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		Uri uri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());// 获取内容提供者的Uri
		Cursor c = mContext.getContentResolver().query(uri, null,
		MediaStore.MediaColumns.DATA + "=?", new String[] { sdfile.getAbsolutePath() }, null);
		if (c.moveToFirst() && c.getCount() > 0) {
			// With a null projection, the id is read from the first column of the returned row.
			String _id = c.getString(0);
			mContext.getContentResolver().update(uri, values,
			MediaStore.MediaColumns.DATA + "=?", new String[] { sdfile.getAbsolutePath() });
			// Appending the row id to the collection URI gives the URI of this one audio item.
			Uri mNewUri = ContentUris.withAppendedId(uri, Long.valueOf(_id));
			RingtoneManager.setActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_RINGTONE,
			mNewUri); // 将指定的Uri设为默认的RingtoneManager.TYPE_RINGTONE类型的铃声
		} else {
			// insert returns the URI of the newly created row, which is used directly.
			Uri newUri = mContext.getContentResolver().insert(uri, values);
			RingtoneManager.setActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_RINGTONE,
			newUri);
		}
		c.close();
	}
	
    public static String addPhoneNumber(Context con, String url) {
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(url);
        if (-1 == sbUrl.indexOf("?"))
        {
            sbUrl.append("?");
        }
        else
        {
            sbUrl.append("&");
        }
        return sbUrl.toString();
    }
    
	/**
	 * @description: 是否为 Honeycomb 及以上版本
	 * @return
	 * boolean
	 */
	public static boolean isHoneycombOrHigher() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}
	
	public static int px2sp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Adding 0.5 before the int cast rounds positive results to the nearest whole number: 25px
		// at scaledDensity 2.0 gives 12.5, which becomes 13.
		return (int) (pxValue / fontScale + 0.5f);
	}
	
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// For example, 3dp at density 1.5 gives 4.5, and adding 0.5 truncates to 5 pixels.
		return (int) (dpValue * scale + 0.5f);
	}
	
	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}
}
