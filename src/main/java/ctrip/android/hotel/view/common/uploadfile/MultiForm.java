/*
 * Builds and sends a multipart/form-data POST over HttpURLConnection from text fields, files and
 * headers that are first collected in three maps. Callers fill the maps with the add methods, may
 * register a SendStatusCallback, and then call send. send blocks while it writes every text part,
 * then every file part in 512-byte chunks, then the closing boundary, and then reads the reply.
 * Per-file progress and the URL-decoded body of a 200 reply go to the callback. Any failure,
 * including a non-200 code, disconnects the connection and is rethrown unchecked; cancel sets a
 * volatile flag that is checked between parts and between chunks, and reset clears that flag and
 * all three maps.
 */
package ctrip.android.hotel.view.common.uploadfile;

import android.content.ContentResolver;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MultiForm 
{

	/**
	 * One file part: its form name, the Content-Type line written before its bytes, and a path
	 * that is either a content URI string or a filesystem path.
	 */
	private class FileField
	{
		public String name;
		public String contentType;
		public String filePath;
	}
	
	
	/**
	 * Called on the thread running send: onStatusChange after each chunk with a whole-number
	 * percentage for that file, and onSendEnd once with the decoded body, only when the server
	 * answers 200.
	 */
	public interface SendStatusCallback
	{
		public void onStatusChange(String filePath,float status);
		public void onSendEnd(String response);
	}
	
	
	private SendStatusCallback sendStatusCallback;
	
	public void setSendStatusCallback(SendStatusCallback callback)
	{
		this.sendStatusCallback=callback;
	}
	
	/**
	 * Written after two dashes before each part and, with two more dashes appended, as the final
	 * terminator, so it must not occur inside any part's content.
	 */
	final String boundary = "fsdfdsafdasfcjflaotecsldjwl";
	private Map<String,String> formFields=new HashMap<String,String>();
	/**
	 * Keyed by field name, so a second file added under the same name replaces the first; HashMap
	 * iteration means parts are not sent in insertion order.
	 */
	private Map<String,FileField> fileFields=new HashMap<String,FileField>();
	private Map<String,String> headers=new HashMap<String,String>();
	/**
	 * volatile so a cancel() from another thread is seen by the loops in send and writeFilePart.
	 */
	private volatile boolean cancelled=false;
	
	public void addField(String name,String value)
	{
		formFields.put(name, value);
	}
	
	public void addFileField(String name,String contentType,String filePath)
	{
		FileField f=new FileField();
		f.name=name;
		f.contentType=contentType;
		f.filePath=filePath;
		fileFields.put(name, f);
	}
	
	public void removeField(String name)
	{
		formFields.remove(name);
	}
	
	public void removeFileField(String name)
	{
		fileFields.remove(name);
	}
	
	public void addHeader(String key,String value)
	{
		// A null or empty value is dropped rather than sent as a blank header, and any existing
		// header under that key is left unchanged.
		if(TextUtils.isEmpty(value))
		{
			logDebug("header:"+key+" is empty,ignored");
			return;
		}
		headers.put(key, value);
	}
	
	public void removeHeader(String key)
	{
		headers.remove(key);
	}
	
	
	private void applyHeaders(HttpURLConnection conn)
	{
		for(Map.Entry<String,String> entry:headers.entrySet())
		{
			conn.setRequestProperty(entry.getKey(), entry.getValue());
		}
	}
	
	
	public void send(String url)
	{
		HttpURLConnection conn=null;
		try{
		conn=openConnection2(url);
		conn.setDoInput(true);		
		conn.setDoOutput(true);
		conn.setInstanceFollowRedirects(true);
		conn.setRequestMethod("POST");		
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(60000);
		conn.setUseCaches(false);		
		conn.setRequestProperty("Accept", "application/json");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// Custom headers are applied after the two defaults, so a caller header named Accept or
		// Content-Type replaces them.
		applyHeaders(conn);		
		conn.connect();	
		OutputStream os=conn.getOutputStream();
		DataOutputStream out=new DataOutputStream(os);		
		
		// Each text part is laid out as --boundary, CRLF, the disposition header, a blank line,
		// the encoded value, and a trailing CRLF before the next boundary.
		for(String key:formFields.keySet())
		{
			if(cancelled)
			{	
				closeConnection(conn);
				return;
			}
			writeBoundary(out, false);
			writeNewLine(out);
			writeFormField(out, key, formFields.get(key));
			writeNewLine(out);
		}
		
		for(String key:fileFields.keySet())
		{
			// Cancellation is checked before each part; a file part already being written is
			// interrupted only inside writeFilePart's chunk loop.
			if(cancelled)
				{
					closeConnection(conn);
					return;
				}
			writeBoundary(out, false);		
			writeNewLine(out);		
			writeFilePart(out,fileFields.get(key));
			writeNewLine(out);
		}
		
		
		if(cancelled)
		{
			closeConnection(conn);
			return;
		}
		
		// The terminator --boundary-- ends the body, and nothing may be written after it.
		writeBoundary(out, true);	
				
		
		out.flush();
		out.close();

		
		// getResponseCode waits for the server's reply; only 200 counts as success, and any other
		// code reaches the throw below and is handled by the catch.
		int code=conn.getResponseCode();
		LogUtil.d("MultiForm", "code = "+code);
		if(code==HttpURLConnection.HTTP_OK)
		{
			BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream()));			
			String line=null;
			StringBuilder sb=new StringBuilder();
			logDebug("onGetResponse");
			while((line=br.readLine())!=null)
			{		
				logDebug(line);
				sb.append(line);
			}			
			if(sendStatusCallback!=null)
			{
				String s=sb.toString();
				String output="";
				try
				{
					// If decoding fails, the callback still fires, with an empty string.
					output=URLDecoder.decode(s);
				}
				catch(Exception e)
				{
					
				}
				sendStatusCallback.onSendEnd(output);
			}			
		}
		else
		{
			throw new IOException("send error");			
		}
		
		conn.disconnect();
		}
		catch(Throwable t)
		{
			closeConnection(conn);
			// Rethrows the original exception unchanged, so callers can receive a checked
			// IOException even though send declares none.
			throw MultiForm.<RuntimeException>sneakyThrow(t);
		}
		
	}
	
	private void closeConnection(HttpURLConnection conn)
	{
		if(conn!=null)
			conn.disconnect();
	}
	
	private void writeFilePart(OutputStream out,FileField field)
	{
		InputStream inputStream=null;
		try {
			String s1="Content-Disposition: form-data; name=\""+field.name+"\";fileName=\""+field.filePath+"\"";
			out.write(s1.getBytes());
			logDebug(s1);
			writeNewLine(out);
			String s2="Content-Type:"+field.contentType;
			out.write(s2.getBytes());
			logDebug(s2);
			writeNewLine(out);
			writeNewLine(out);
			
			// Paths that begin with "content" are opened as URIs through the app's
			// ContentResolver; every other path is opened as a file.
			if(field.filePath.startsWith("content"))
			{
				Uri sourceUri=Uri.parse(field.filePath);
				ContentResolver cr=CtripBaseApplication.getInstance().getContentResolver();
				inputStream=cr.openInputStream(sourceUri);
				 
			}
			else
			{
				inputStream=new FileInputStream(field.filePath);
			}
			
			// The stream's available() is the progress denominator; for example, with 2048
			// available and 512 bytes written, the callback gets (512/2048)*100 = 25.
			double available=inputStream.available();
			
			long downloaded=0;
			int buffSize=512;
			double speed=0;
			byte[] buff=new byte[buffSize];
			while(true)
			{
				int count=inputStream.read(buff,0,buffSize);
				if(count==-1)
				{
					inputStream.close();
					out.flush();
					return;
				}
				out.write(buff,0,count);	
				
				// The chunk just read is written before the flag is checked; the break closes the
				// stream and returns normally, and send's loop then sees the flag and disconnects.
				if(cancelled)
				{
					break;
				}
				downloaded+=count;
				speed+=count;
				out.flush();
				if(sendStatusCallback!=null)
				{
					sendStatusCallback.onStatusChange(field.filePath,(int)((downloaded/available)*100));					
				}
			}			
			inputStream.close();
		}
		catch(Throwable e)
		{
			if(inputStream!=null)
			{
				try { inputStream.close(); } catch(IOException ignored) { }
			}
			throw MultiForm.<RuntimeException>sneakyThrow(e);
		}
		
	}
	
	private void writeFormField(OutputStream out,String key,String value)
	throws IOException
	{
		String s="Content-Disposition: form-data; name=\""+key+"\"";
		out.write(s.getBytes());
		logDebug(s);		
		writeNewLine(out);
		writeNewLine(out);
		// The value is URL-encoded, so a space, for example, goes out as + and the receiver must
		// decode it.
		out.write(URLEncoder.encode(value).getBytes());
		logDebug(value);
		
	}
	
	private void writeBoundary(OutputStream out,boolean isLastBoundary)
			throws IOException
	{
		out.write("--".getBytes());		
		out.write(boundary.getBytes());		
		if(isLastBoundary)
		{
			out.write("--".getBytes());
			logDebug("--"+boundary+"--");
		}
		else
		{
			logDebug("--"+boundary);
		}
	}
	
	private void writeNewLine(OutputStream out)
		throws IOException
	{		
		out.write("\r\n".getBytes());
		logDebug("\r\n");
	}
	
	// Debug logging is disabled.
	private void logDebug(Object obj)
	{
	}
	
	
	private HttpURLConnection openConnection2(String urlStr)
	throws IOException
	{
		URL url=new URL(urlStr);
		return (HttpURLConnection)url.openConnection();
	}
	
	public void cancel()
	{
		cancelled=true;
	}
	
	/**
	 * Returns the instance to an empty, uncancelled state so it can run another send; the
	 * registered callback is kept.
	 */
	public void reset()
	{
		cancelled=false;
		formFields.clear();
		fileFields.clear();
		headers.clear();
	}

	// Rethrows any throwable, including checked exceptions, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
