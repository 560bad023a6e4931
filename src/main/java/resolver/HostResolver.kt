package resolver

/**
 * Configuration of the DNS chain (TaggedHolder kind 15): when one is given, the chain ends with IpDns,
 * the fixed-address table of the API host.
 */
class HostResolver
