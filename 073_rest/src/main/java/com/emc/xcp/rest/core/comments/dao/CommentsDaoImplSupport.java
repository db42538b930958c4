/*
 * Static helpers that comment DAO implementations share to read a CommentDO's input properties.
 * They map a numeric color code to a hex color and choose a topic name from the "number" property.
 * They also report whether a comment answers another one, check that id and return it as the
 * parent id. The string constants name the input properties they read and the two topic names.
 */
package com.emc.xcp.rest.core.comments.dao;

import com.emc.xcp.rest.core.comments.domain.CommentDO;
import com.emc.xcp.rest.core.commons.ObjectIdValidator;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;

import org.apache.commons.lang.StringUtils;

public abstract class CommentsDaoImplSupport {
    public static final String TITLE_INPUT = "title";
    public static final String CONTENT_INPUT = "content";
    public static final String NUMBER_INPUT = "number";
    public static final String IN_REPLY_TO_INPUT = "in_reply_to";
    public static final String COLOR_INPUT = "color";
    public static final String CREATOR_NAME_INPUT = "creator_name";
    public static final String CREATION_DATE_INPUT = "creation_date";
    public static final String UNREAD_INPUT = "unread";

    public static final String COMMENT_WIDGET_TOPIC = "topic";
    public static final String VIEWER_TOPIC = "xcpViewerTopic";

    /**
     * Twenty-four colors, indexed from 1 by getCommentColor.
     */
    private static final String[] COLORS = { "#FFFF00", "#00FF00", "#00FFFF",
	    "#6666FF", "#FF00FF", "#FF6600", "#CCFF00", "#00FF99", "#0099FF",
	    "#CC00FF", "#FF3399", "#FFCC00", "#99FF99", "#99FFFF", "#9999FF",
	    "#FF99FF", "#FF9966", "#CCFF99", "#99FFCC", "#99CCFF", "#CC99FF",
	    "#FF9999", "#FFCC99", "#FFFF80" };
    /**
     * Code 0 means no color and returns null; codes 1 to 24 index directly, so 24 gives the last
     * entry. Larger codes wrap: 30 % 24 = 6 gives the sixth color, and 48 % 24 = 0 is turned into
     * 24 so it also maps to the last entry.
     */
    public static String getCommentColor(int commentColorCode) {
	if (commentColorCode == 0) {
	    return null;
	} else if (commentColorCode > COLORS.length) {
	    commentColorCode = commentColorCode % COLORS.length; 
	    commentColorCode = commentColorCode == 0 ? COLORS.length
		    : commentColorCode;
	}
	return COLORS[commentColorCode - 1];
    }

    /**
     * A positive integer in "number" selects the viewer topic, and anything else falls back to the
     * comment widget topic. The blank check comes before isNumeric because commons-lang's
     * isNumeric accepts an empty string.
     */
    public static String getTopicFromInput(CommentDO commentDo) {
	PropertyDO numberProperty = commentDo
		.getProperty(CommentsDaoImplSupport.NUMBER_INPUT);
	String topicName = CommentsDaoImplSupport.COMMENT_WIDGET_TOPIC;
	if ((null != numberProperty)
		&& (StringUtils.isNotBlank(numberProperty.getValue()))
		&& (StringUtils.isNumeric(numberProperty.getValue()))
		&& (Integer.parseInt(numberProperty.getValue()) > 0)) {
	    topicName = CommentsDaoImplSupport.VIEWER_TOPIC;
	}
	return topicName;
    }
    
    /**
     * True only when the in_reply_to property exists and its value is not blank.
     */
    public static boolean isInReplyTo (CommentDO commentDo){
	boolean in_reply_to = false;
	if ((null != commentDo.getProperty(CommentsDaoImplSupport.IN_REPLY_TO_INPUT))
			&& (StringUtils.isNotBlank(commentDo
					.getProperty(CommentsDaoImplSupport.IN_REPLY_TO_INPUT)
					.getValue()))){
	    in_reply_to = true;
	}
	return in_reply_to;
    }
    
    /**
     * Passes the in_reply_to property itself to the validator, even when that property is absent
     * and so null.
     */
    public static boolean isValidInReplyToProperty(CommentDO commentDo,
			ObjectIdValidator validator) {
		return validator.isValidObjectId(commentDo
				.getProperty(CommentsDaoImplSupport.IN_REPLY_TO_INPUT));
	}

	/**
	 * Reads the in_reply_to value without a null check, so callers should confirm it with
	 * isInReplyTo first.
	 */
	public static String getParentId(CommentDO commentDo) {
		return commentDo.getProperty(CommentsDaoImplSupport.IN_REPLY_TO_INPUT)
				.getValue();
	}
}
