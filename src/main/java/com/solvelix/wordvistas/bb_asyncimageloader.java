package com.solvelix.wordvistas;

//***** asyncimageloader ******

class bb_asyncimageloader
{
}
