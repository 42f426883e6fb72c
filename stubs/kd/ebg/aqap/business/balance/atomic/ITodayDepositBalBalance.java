// Stands in for the host platform's marker of today's deposit balance queries.
package kd.ebg.aqap.business.balance.atomic;

public interface ITodayDepositBalBalance {
}
