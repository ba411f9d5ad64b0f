/*
 * Maps relative asset paths to real files for libGDX and Android. When debugAssets is set, paths
 * go under a folder chosen from the screen's longer side, falling back to data/no_resolution/ when
 * the file is missing. Otherwise they point into external storage under
 * Android/data/<token>/files/. The bucket and its folder are cached in static fields, and every
 * method that uses them runs detectBucket first if they are unset.
 */
package com.bralevo.nativecasino.common.format;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class AssetResolver {
	private static String bucketPath;
	private static Resolution bucket;
	// Build type check: bundled assets per screen size only in the "debugAssets" build
	private static final boolean debugAssets = "release".equals("debugAssets");
	
	public static FileHandle resolveFile(String path) {
		
		if(debugAssets){
			// bucketPath is null until detectBucket runs, so it must run before the path is built.
			if (bucket == null) {
				detectBucket();
			}
			FileHandle result = Gdx.files.internal(bucketPath + path);
	
			if (!result.exists()) {
				result = Gdx.files.internal("data/no_resolution/" + path);
			}
	
			return result;
		} else {
			return Gdx.files.absolute(Gdx.files.getExternalStoragePath() + "/Android/data/" + ConfigManager.getToken() + "/files/" + path);
		}
	}
	
	public static boolean isDebugAssets(){
		return debugAssets;
	}

	/**
	 * Checks the APK asset listing of the bucket folder for the file name before opening, and
	 * returns null if listing or opening throws IOException.
	 */
	public static AssetFileDescriptor openAssetDescriptor(Context context, String path) {
		AssetFileDescriptor result = null;
		if (bucket == null) {
			detectBucket();
		}
		try {
			File assetFile = new File(bucketPath + path);
			List<String> assetList = Arrays.asList(context.getResources().getAssets().list(assetFile.getParent()));
			if (assetList.contains(assetFile.getName())) {
				result = context.getAssets().openFd(bucketPath + path);
			} else {
				result = context.getAssets().openFd("data/no_resolution/" + path);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static Uri resolveUri(String path) {
		return Uri.parse( Gdx.files.getExternalStoragePath() + "/Android/data/" + ConfigManager.getToken() + "/files/" + path );
	}
	
	public static void detectBucket() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		// Uses the longer side so orientation does not change the bucket, e.g. 720x1280 and
		// 1280x720 both give 1280, which falls in the MIDDLE range up to 1366.
		int screenWidth = (metrics.widthPixels > metrics.heightPixels) ? metrics.widthPixels : metrics.heightPixels;
		if (screenWidth <= 854) {
			bucket = Resolution.EXTRA_SMALL;
			bucketPath = "data/extra_small/";
		} else if (screenWidth <= 1024) {
			bucket = Resolution.SMALL;
			bucketPath = "data/small/";
		} else if (screenWidth <= 1366) {
			bucket = Resolution.MIDDLE;
			bucketPath = "data/middle/";
		} else if (screenWidth <= 2000) {
			bucket = Resolution.BIG;
			bucketPath = "data/big/";
		} else {
			bucket = Resolution.X_BIG;
			bucketPath = "data/x_big/";
		}
	}

	public static Resolution getBucket() {
		if (bucket == null) {
			detectBucket();
		}
		return bucket;
	}
}
