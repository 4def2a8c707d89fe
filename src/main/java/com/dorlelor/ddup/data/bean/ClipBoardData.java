/*
 * Holds a clipboard payload read from JSON and checks whether clipboard text is a fresh payload
 * from the web source. isValid parses the text with the app's shared Gson, then checks the source
 * and the age, and returns false instead of throwing when parsing fails.
 */
package com.dorlelor.ddup.data.bean;

import com.google.gson.JsonSyntaxException;
import com.dorlelor.ddup.AppContext;

import java.util.Objects;

public class ClipBoardData {


    /**
     * isValid compares the parsed source with this exact, case-sensitive value.
     */
    public static final String DDUP_WEB = "ddup_web";

    private String source ;
    private long timestamp ;
    private ExternalMessage data ;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ExternalMessage getData() {
        return data;
    }

    public void setData(ExternalMessage data) {
        this.data = data;
    }

    public static boolean isValid(String content){
       try {
           ClipBoardData data = AppContext.getGson().fromJson(content , ClipBoardData.class);
           // The payload passes only if its source equals DDUP_WEB and its timestamp is less than
           // 10*60*1000 = 600000 ms older than System.currentTimeMillis(), so the timestamp is
           // read as epoch milliseconds. For example, now minus 599999 passes and now minus 600000
           // fails. If the parse result is null, data.getSource() throws NullPointerException,
           // which the second catch turns into false.
           return Objects.equals(data.getSource() ,
                   DDUP_WEB) && data.getTimestamp() + 10*60*1000 > System.currentTimeMillis();
       }catch(JsonSyntaxException ex) {
           return false ;
       }catch(NullPointerException ex) {
           return false ;
       }
    }
}
