package com.solvelix.wordvistas;

//***** app_module_test ******

class bb_app_module_test
{
}
