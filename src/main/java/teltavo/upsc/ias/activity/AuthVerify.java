package teltavo.upsc.ias.activity;

import b.b.k.h_2;

/**
 * Declares no members; all behaviour comes from h_2.
 */
public class AuthVerify extends h_2 {
}
