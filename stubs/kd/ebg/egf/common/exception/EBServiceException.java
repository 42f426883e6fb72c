// Stands in for the host platform's service error.
package kd.ebg.egf.common.exception;

public class EBServiceException extends RuntimeException {
    public EBServiceException(String message) { super(message); }
    public EBServiceException(String message, Throwable cause) { super(message, cause); }
}
