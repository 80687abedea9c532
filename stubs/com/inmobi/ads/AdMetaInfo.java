// Stand-in for the InMobi SDK's ad meta data: there is none here.
package com.inmobi.ads;

/** Meta data of a fetched ad; it carries nothing here. */
public class AdMetaInfo {
}
