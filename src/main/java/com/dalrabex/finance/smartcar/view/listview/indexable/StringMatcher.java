/*
 * Checks value against keyword by skipping characters until keyword's first character matches,
 * then requiring the rest to follow in a row.
 */
package com.dalrabex.finance.smartcar.view.listview.indexable;

public class StringMatcher {

    public static boolean match(String value, String keyword){
        if( value ==null || keyword==null ||keyword.length()>value.length() ){
            return false;
        }
        int i=0,j=0;
        do{
            if(keyword.charAt(j)==value.charAt(i)){
                i++;
                j++;
            }else if(j>0){
                break;
            }else{
                i++;
            }

        }while(i<value.length() && j<keyword.length());

        return (j==keyword.length()) ? true:false;
    }
}
