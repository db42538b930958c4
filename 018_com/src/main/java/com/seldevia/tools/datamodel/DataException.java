/*
 * Checked exception for data-model errors; it can carry an error-code string alongside its
 * message.
 */
package com.seldevia.tools.datamodel;

public class DataException extends Exception
{
    private String errorCode;

    public DataException(String theMsg)
    {
        super(theMsg);
    }

    public DataException(String theErrCode, String theMsg)
    {
        super(theMsg);

        errorCode = theErrCode;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public DataException(Exception e)
    {
        super(e);
    }

    /**
     * Joins both messages with a newline; e is not kept as the cause, and errorCode stays null.
     */
    public DataException(String theMsg, Exception e)
    {
        super(theMsg + "\n" + e.getMessage());
    }
}
