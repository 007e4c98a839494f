/*
 * Maps string keys to files in a single cache directory. The directory is on external storage when
 * it is mounted, and in the app's cache directory otherwise. clear() deletes the directory's
 * direct entries.
 */
package out.treu.caller.nam.location.single.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache {
	 
    private File cacheDir;
 
    public FileCache(Context context){
        //Find the dir to save cached files
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            cacheDir=new File(Environment.getExternalStorageDirectory(),"JsonParseTutorialCache");
        else
            cacheDir=context.getCacheDir();
        // The directory is created if missing, and the mkdirs result is not checked.
        if(!cacheDir.exists())
            cacheDir.mkdirs();
    }
    public File getCacheFile(String file_url){
        //Files are named by the hash code of the key
        String filename=String.valueOf(file_url.hashCode());
        return new File(cacheDir, filename);
    }
    public void clear(){
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // deleted.
        File[] files=cacheDir.listFiles();
        if(files==null)
            return;
        for(File f:files)
            f.delete();
    }
    
}
