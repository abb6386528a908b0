/*
 * Static helpers that read one query parameter from a Uri and convert it to a boolean, int, long,
 * string, object or list. A null Uri or an absent key yields the caller's default. The object and
 * list readers yield null in that case, and they parse the value as JSON with Gson.
 */
package app.util2;

import android.net.Uri;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class UriQueryReader
{
	
	public static boolean getBooleanParam(Uri data,String key,boolean orElse){
		
		if (data!=null){
			
			// Android reads a present value of "false" or "0", ignoring case, as false, and any
			// other present value as true.
			return data.getBooleanQueryParameter(key,orElse);
		}
		return orElse;
		
	}
	
	@SuppressWarnings("unchecked")
	public static<T> T getObjectParam(Uri data, String key,Class<T> clasz) {
		
		String param=null;
		
		if (data!=null){
			param= data.getQueryParameter(key);
		}
		
		if (param != null) {
			// A Gson parse error on malformed JSON is not caught and reaches the caller.
			return (T) new Gson().fromJson(param, clasz);
		}
		
		return null;
	}
	
	public static int getIntParam(Uri data,String key,int defValue){
		
		String param=null;
		if (data!=null){
			param=data.getQueryParameter(key);
		}
		if (param!=null){
			try {
				// A non-numeric or out-of-range value such as "12a" falls back to defValue.
				return Integer.parseInt(param);
			}catch (NumberFormatException e){
				
			}
		}
		return defValue;
		
	}
	
	@SuppressWarnings("unchecked")
	public static<T> List<T> getListParam(Uri data, String key,Type type){
		
		String param=null;
		if (data!=null){
			param=data.getQueryParameter(key);
		}
		
		if (param!=null){
			
			List param1_list=new Gson().fromJson(param,type);
			return (List<T>)param1_list;
		}
		return null;
	}
	
	public static long getLongParam(Uri data,String key,long defaultVal){
		
		String param=null;
		if (data!=null){
			param=data.getQueryParameter(key);
		}
		
		if (param!=null) {
			
			try {
				// Parse failures fall back to defaultVal, just as in getIntParam.
				return Long.parseLong(param);
			} catch (NumberFormatException e) {
				
			}
		}
		
		return defaultVal;
	}
	public static String getStringParam(Uri data,String key,String defaultVal){
		
		if (data!=null){
			String param=data.getQueryParameter(key);
			// A key present with an empty value returns the empty string, not the default.
			if (param!=null)return param;
		}
		return defaultVal;
	}
	
}
