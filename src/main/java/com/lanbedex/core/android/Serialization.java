/*
 * Writes an object to an XML file and reads it back with XStream, each call on a fresh instance
 * set up by createXStream.
 */
package com.lanbedex.core.android;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * XML序列化
 */
public class Serialization
{
    private static XStream createXStream()
    {
        XStream xstream = new XStream(new DomDriver("UTF-8"));
        // Only the author's own types are read back.
        xstream.allowTypesByWildcard(new String[] { "com.lanbedex.**" });
        return xstream;
    }

    /**
     * 将对象序列化到XML文件
     */
    public static void toXMLFile(Object obj, String path) throws FileNotFoundException
    {
        // FileOutputStream creates or truncates the file; if it cannot be opened,
        // FileNotFoundException leaves before the try.
        PrintStream out = new PrintStream(new FileOutputStream(path));
        try
        {
            createXStream().toXML(obj, out);
        }
        finally
        {
            out.close();
        }
    }

    /**
     * 从XML文件反序列化对象，文件不存在时抛出FileNotFoundException
     */
    public static Object formXMLFile(String path) throws FileNotFoundException
    {
        // When opening fails nothing is open yet, so the exception is thrown before the try.
        FileInputStream in = new FileInputStream(path);
        try
        {
            return createXStream().fromXML(in);
        }
        finally
        {
            // A close failure is swallowed so it cannot replace the returned object or an
            // exception from parsing.
            try
            {
                in.close();
            }
            catch (IOException e)
            {
                // 已读完，关闭失败不影响结果
            }
        }
    }
}
