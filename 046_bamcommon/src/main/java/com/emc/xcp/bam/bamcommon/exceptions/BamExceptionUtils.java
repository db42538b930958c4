/*
 * Static helpers that resolve message codes, copy BAM exceptions with their cause turned into
 * stack-trace text, convert any throwable into a BAM exception with a localized message, and
 * search a cause chain by type or by message text. convertException is the main path. It relies on
 * the copy helpers, which use convertCauseToString, and on the protected setters of the two base
 * exception classes, which are reachable here because they share a package.
 */
package com.emc.xcp.bam.bamcommon.exceptions;

import com.emc.xcp.bam.bamcommon.messages.MessagesUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class BamExceptionUtils {
    public static final String UNKNOWN_MSG_DEFAULT = "unknown";

    private static final Log log = LogFactory.getLog(BamExceptionUtils.class);

    /**
     * Resolves in English with the English 'unknown' text as the default; the exception
     * constructors use this for getMessage.
     */
    static String getResolvedMessage(String messageCode, Object... args) {
        return MessagesUtil.getMessage(
                messageCode,
                args,
                getUnknown(Locale.ENGLISH),
                Locale.ENGLISH);
    }

    /**
     * Resolves the code 'common.unknown' with no arguments, passing 'unknown' as the default text
     * for the locale.
     */
    static String getUnknown(Locale locale) {
        return MessagesUtil.getMessage(
                "common.unknown",
                null,
                UNKNOWN_MSG_DEFAULT,
                locale);
    }

    public static String getMessageCode(BamRuntimeException bamRuntimeException){
        return bamRuntimeException.getMessageCode();
    }

    /**
     * Returns "" for a null cause or if printing fails; otherwise returns the cause's full stack
     * trace, including its own causes, prefixed by 'Caused by: '.
     */
    public static String convertCauseToString(Throwable cause) {
        if (cause == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        String causeAsString = "";
        try {
            cause.printStackTrace(pw);
            pw.flush();
            sw.flush();
            causeAsString = sw.toString();
            return "Caused by: " + causeAsString;
        } catch (Throwable th) {
            log.warn("error occured while converting cause to string", th);
        } finally {
            // The finally block also runs after the return inside try, so the writers are closed
            // on both paths.
            pw.close();
            try {
                sw.close();
            } catch (IOException e) {
                log.warn("couldn't close StringWriter", e);
            }
        }
        return "";
    }

    /**
     * Builds a fresh exception from the original's code, arguments and severity, keeping the cause
     * only as text and not as the Throwable cause. A ComplexMsgBamRuntimeException is rebuilt from
     * its unresolved messages, so the copy starts with UNKNOWN severity.
     */
    public static BamRuntimeException getRuntimeCopyWithCauseAsString(BamRuntimeException bamRuntimeException) {
        String messageCode = bamRuntimeException.getMessageCode();
        Object[] args = bamRuntimeException.getArgs();
        BamExceptionSeverity severity = bamRuntimeException.getSeverity();
        Throwable cause = bamRuntimeException.getCause();

        BamRuntimeException newBamRuntimeException = null;
        if (bamRuntimeException instanceof ComplexMsgBamRuntimeException) {
            ComplexMsgBamRuntimeException complexMsgBamRuntimeException =
                    (ComplexMsgBamRuntimeException) bamRuntimeException;
            List<ComplexMsgBamRuntimeException.UnresolvedMessage> unresolvedMessage =
                    complexMsgBamRuntimeException.getUnresolvedMessages();
            newBamRuntimeException = new ComplexMsgBamRuntimeException(unresolvedMessage);
        } else {
            // Any other subtype, such as BamLoginException, becomes a plain
            // BamRuntimeExceptionMsgResolver.
            newBamRuntimeException = new BamRuntimeExceptionMsgResolver(messageCode, args, severity);
        }
        newBamRuntimeException.setCauseAsString(convertCauseToString(cause));
        return newBamRuntimeException;
    }

    public static void resolveRuntimeMessageLocale(BamRuntimeException bamRuntimeException, Locale locale) {
        bamRuntimeException.setLocalizedResolvedMessage(locale);
    }

    public static void setCauseAsString(BamRuntimeException bamRuntimeException, Throwable cause) {
        bamRuntimeException.setCauseAsString(convertCauseToString(cause));
    }

    public static void resolveMessageLocale(BamException bamException, Locale locale) {
        bamException.setLocalizedResolvedMessage(locale);
    }

    /**
     * Checked counterpart of the runtime copy: the result is always a BamExceptionMsgResolver,
     * whatever subclass came in, with the cause only as text.
     */
    public static BamException getCopyWithCauseAsString(BamException bamException) {
        String messageCode = bamException.getMessageCode();
        Object[] args = bamException.getArgs();
        BamExceptionSeverity severity = bamException.getSeverity();
        Throwable cause = bamException.getCause();

        BamException newBamException = new BamExceptionMsgResolver(messageCode, args, severity);
        newBamException.setCauseAsString(convertCauseToString(cause));
        return newBamException;
    }

    /**
     * Returns a BAM exception with a locale-specific message for any throwable. A BAM exception
     * that already has cause text is reused as is; otherwise a copy with cause text is made. In
     * both cases the localized message is then resolved for the locale, which changes the reused
     * instance in place.
     */
    public static Exception convertException(Throwable e, Throwable cause, Locale locale) {
        // A null cause is replaced so the fallback wrapper below always gets a non-null cause; the
        // two BAM branches never use this parameter.
        if (cause == null) {
            cause = new RuntimeException();
        }

        if (e instanceof BamException) {
            // copy with the cause as string unless it is already set,
            // then resolve the message for the given locale
            BamException origBamException = (BamException) e;
            BamException newBamException = origBamException;
            if (StringUtils.isEmpty(origBamException.getCauseAsString())) {
                newBamException = BamExceptionUtils.getCopyWithCauseAsString(origBamException);
            }
            BamExceptionUtils.resolveMessageLocale(newBamException, locale);
            return newBamException;
        }

        if (e instanceof BamRuntimeException) {
            // copy with the cause as string unless it is already set,
            // then resolve the message for the given locale

            BamRuntimeException origBamException = (BamRuntimeException) e;
            BamRuntimeException newBamException = origBamException;
            if (StringUtils.isEmpty(origBamException.getCauseAsString())) {
                newBamException = BamExceptionUtils.getRuntimeCopyWithCauseAsString(origBamException);
            }
            BamExceptionUtils.resolveRuntimeMessageLocale(newBamException, locale);
            return newBamException;
        }

        // Any other throwable becomes a 'common.unknown' exception whose Throwable cause is the
        // cause parameter but whose cause text is the stack trace of e itself. For example,
        // convertException(new IOException(), locale) gets a bare RuntimeException as its cause
        // and the IOException trace as its text.
        BamRuntimeExceptionMsgResolver newBamException = new BamRuntimeExceptionMsgResolver("common.unknown", cause);
        newBamException.setLocalizedResolvedMessage(locale);
        BamExceptionUtils.setCauseAsString(newBamException, e);
        return newBamException;

    }

    public static Exception convertException(Throwable e, Locale locale) {
        return convertException(e, null, locale);
    }

    /**
     * Walks the cause chain recursively and reports whether any link, the throwable itself
     * included, is an instance of clazz.
     */
    public static boolean contain(Throwable th, Class<?> clazz) {
        if (th == null) {
            return false;
        }
        if (clazz.isInstance(th)) {
            return true;
        }
        Throwable cause = th.getCause();
        // Stops when a throwable reports itself as its own cause, since recursing on it would
        // never end.
        if (cause == th) {
            return false;
        }
        return contain(cause, clazz);
    }

    /**
     * Same walk as contain, but matches on message text: a null message is treated as "", and
     * StringUtils.contains gives false for a null msg, so containMsg(th, null) is false at every
     * link.
     */
    public static boolean containMsg(Throwable th, String msg) {
        if (th == null) {
            return false;
        }

        String exMsg = th.getMessage();
        exMsg = exMsg == null ? "" : exMsg;
        if (StringUtils.contains(exMsg, msg)) {
            return true;
        }

        Throwable cause = th.getCause();
        if (cause == th) {
            return false;
        }

        return containMsg(cause, msg);
    }

    public static boolean isAnyBamException(Throwable e) {
        if (!(e instanceof BamException) && !(e instanceof BamRuntimeException)) {
            return false;
        }
        return true;
    }

    /**
     * Only reached after isAnyBamException has passed, so isSystemException never hits the
     * throwing branch.
     */
    private static String getMessageCode(Throwable e) {
        if (e instanceof BamException) {
            return ((BamException) e).getMessageCode();
        } else if (e instanceof BamRuntimeException) {
            return ((BamRuntimeException) e).getMessageCode();
        } else {
            throw new RuntimeException("expecting exception type BamException or BamRuntimeException, but get type " +
                    "[" + e.getClass() + "]");
        }
    }

    /**
     * True for any non-BAM throwable, null included since instanceof fails, and for a BAM
     * exception whose code is 'common.unknown', such as the fallback built by convertException.
     */
    public static boolean isSystemException(Throwable e) {
        if (!BamExceptionUtils.isAnyBamException(e)) {
            return true;
        }

        // 'common.unknown' message code will be resolved to 'unknown'
        if (BamExceptionUtils.getMessageCode(e).equals("common.unknown")) {
            return true;
        }

        return false;
    }

    /**
     * Null arguments become an empty array and a null severity becomes UNKNOWN before the runtime
     * copy is built; the cause is attached only when present.
     */
    public static BamRuntimeException convertToRuntime(BamException bamException) {
        String messageCode = bamException.getMessageCode();
        Object[] args = bamException.getArgs();
        args = args == null ? new Object[0] : args;
        Throwable cause = bamException.getCause();
        BamExceptionSeverity severity = bamException.getSeverity();
        severity = severity == null ? BamExceptionSeverity.UNKNOWN : severity;

        if (cause == null) {
            return new BamRuntimeExceptionMsgResolver(messageCode, args, severity);
        } else {
            return new BamRuntimeExceptionMsgResolver(messageCode, args, severity, cause);
        }
    }

    /**
     * The wrapper gets no message code, and its localized message stays null because that
     * constructor skips resolution.
     */
    public static BamRuntimeException getWrappedRuntimeException(Throwable th) {
        return new BamRuntimeExceptionMsgResolver(th);
    }
}
