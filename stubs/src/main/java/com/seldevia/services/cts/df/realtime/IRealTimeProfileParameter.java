// Stand-in for the content transformation services API: IRealTimeProfileParameter.
package com.seldevia.services.cts.df.realtime;

public interface IRealTimeProfileParameter {
}
