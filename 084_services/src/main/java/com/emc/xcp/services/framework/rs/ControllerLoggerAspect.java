/*
 * Wraps exception-handler methods that return ServiceError on AbstractController instances, and
 * logs at error level after the handler runs. The advice takes the first Throwable among the
 * handler's arguments, calls the handler, and then picks one of four messages depending on whether
 * an exception and a ServiceError are present. The handler's return value is passed back
 * unchanged.
 */
package com.emc.xcp.services.framework.rs;

import com.emc.xcp.services.framework.domain.ServiceError;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class ControllerLoggerAspect {

    private final Log log = LogFactory.getLog(getClass());

    // Pointcut that defines the controller instances we are interested in
    @Pointcut("target(com.emc.xcp.services.framework.rs.AbstractController)")
    public void isXcpController() {
    }

    // Pointcut that defines the handlers of interest
    @Pointcut("@annotation(org.springframework.web.bind.annotation.ExceptionHandler)")
    public void isExceptionHandler() {
    }

    // Pointcut that defines the return type of interest
    @Pointcut("execution(com.emc.xcp.services.framework.domain.ServiceError *(..))")
    public void returnsServiceError() {
    }

    /**
     * All three pointcuts must match. target() tests the runtime object, so instances of
     * AbstractController subclasses match as well.
     */
    @Around("isExceptionHandler() && isXcpController() && returnsServiceError()")
    public Object logExceptionFromHandler(ProceedingJoinPoint joinPoint) throws Throwable {
        return doLogExceptionFromHandler(joinPoint);
    }

    /**
     * Kept protected and apart from the advice method, so a subclass can override the logging
     * without redeclaring the pointcut.
     */
    protected Object doLogExceptionFromHandler(ProceedingJoinPoint joinPoint) throws Throwable {
        Throwable t = null;

        Object[] args = joinPoint.getArgs();

        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof Throwable) {
                    t = (Throwable) args[i];
                    break;
                }
            }
        }

        // If the handler itself throws, that exception propagates and nothing is logged.
        Object retVal = joinPoint.proceed();

        // The cast holds because returnsServiceError limits the advice to methods declared to
        // return ServiceError; a null return is handled below.
        ServiceError se = (ServiceError) retVal;

        if (se != null && t != null) {
            log.error(se.getErrorCode(), t);
        } else if (t != null) {
            log.error("unknown service error code", t);
        } else if (se != null) {
            log.error(se.getErrorCode() + " - exception object not passed into the handler");
        } else {
            log.error("no service error returned and exception object not passed into the handler");
        }

        return retVal;
    }
}
