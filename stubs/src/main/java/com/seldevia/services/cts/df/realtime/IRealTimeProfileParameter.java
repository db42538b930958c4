// Stand-in for the repository client API: IRealTimeProfileParameter.
package com.seldevia.services.cts.df.realtime;

public interface IRealTimeProfileParameter {
}
